/*
 * Shows an incoming audio or video call as a banner that slides down over the current screen,
 * rings, and lets the user accept, decline or swipe it away. onCreate reads the call object from
 * the intent, plays the incoming ringtone when audio focus is granted, and schedules the slide-in
 * and a 25-second timeout. Accepting checks runtime permissions and calls the accept API, and on
 * success hands the call object to AVCallActivity. Declining and swiping send a response code
 * through CloverAPI, while the timeout sends none, and all three leave through the animated finish
 * override. Intent keys, permission names and ringtone URIs are built at runtime by the
 * companion's decoders, which call reflected routines cached by integer key.
 */
package co.calvotro.clover.NotificationCenter.AudioVideoCall

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.LiveCallAudioFocusManager
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityAvInappNotificationBinding
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONObject
import unnamed.CharDecodeState
import unnamed.CipherRegistry
import unnamed.`INotificationSideChannel$Stub$Proxy`
import unnamed.`INotificationSideChannel$_Parcel`
import unnamed.MediaBrowserCompat

/**
 * Acts as a transient banner: the back key is swallowed, every exit goes through the animated
 * finish override, and a flag in Global records whether the banner is on screen.
 */
class AVInappNotificationActivity : BaseSessionActivity() {

    private lateinit var binding: ActivityAvInappNotificationBinding
    /**
     * Played when the banner closes without an accept: on decline, on swipe-away and on the
     * timeout.
     */
    private lateinit var callRingtone: Ringtone
    /**
     * Rings while the banner is shown. It stops on accept, decline, timeout and audio-focus loss,
     * and plays again when focus returns.
     */
    private lateinit var incomingRingtone: Ringtone
    /**
     * Created in onCreate and released in onDestroy. It is nullable so that the calls in onDestroy
     * do nothing when onCreate returned before creating it.
     */
    private var audioFocusManager: LiveCallAudioFocusManager? = null
    private lateinit var callObject: AVCallObject
    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    private val animDuration = 500L

    /**
     * Shared by the auto-dismiss timeout and the focus logic. removeCallbacksAndMessages(null) on
     * it clears every pending post, hideRunnable included.
     */
    private val handler = Handler()
    private val sessionContext: Context get() = this
    /**
     * Posted 25 seconds after setup. It runs unless a focus loss or finishAfterAnim clears the
     * handler first.
     */
    private val hideRunnable = Runnable { playAndFinish() }

    /**
     * Swipe state: startY is the raw Y of the last ACTION_DOWN, and translationYValue is the
     * current offset, which is zero or negative. panelHeight is the card height measured after the
     * slide-in and stays zero until then.
     */
    private var startY = 0f
    private var translationYValue = 0f
    private var panelHeight = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recovery takes over, onCreate stops before any view, ringtone or focus setup.
        if (recoverAppNow()) return
        // Zero transitions here and in finishAfterAnim keep the window change itself still,
        // leaving all motion to slidePanelIn and finish.
        overridePendingTransition(0, 0)
        binding = ActivityAvInappNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // The extra key is produced by decodedString from an offset computed at runtime.
        val parcelableExtra = intent.getParcelableExtra<AVCallObject>(
            decodedString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126))
        if (parcelableExtra != null) {
            callObject = parcelableExtra
        }
        // An invalid call closes at once through the animated finish, before any ringtone or focus
        // is touched.
        if (!callObject.isValid) {
            finish()
            return
        }

        // Both ringtone URIs are built by decodedIconString from per-character flag arrays.
        incomingRingtone = RingtoneManager.getRingtone(this, Uri.parse(
            decodedIconString(byteArrayOf(0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1,
                1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 0, 0))))

        callRingtone = RingtoneManager.getRingtone(this, Uri.parse(
            decodedIconString(byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1,
                1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 0, 0))))

        PhotoManager.getInstance().loadProfilePhoto(this, binding.ivUserphoto,
            callObject.otherUserId, callObject.otherUserPhoto)

        binding.tvUsername.text = callObject.otherUserName
        binding.tvDescription.text = callObject.in_app_push_body

        // Listeners are attached before focus is requested, so the accept and decline buttons work
        // even when the ringtone stays silent.
        setListeners()

        audioFocusManager = LiveCallAudioFocusManager(sessionContext)

        // Focus loss stops the ringtone and clears every handler post, which also cancels the
        // 25-second timeout. Focus gain restarts only the ringtone, not the timeout. Other focus
        // change values take no action.
        audioFocusManager!!.setFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (incomingRingtone.isPlaying) {
                        incomingRingtone.stop()
                    }
                    handler.removeCallbacksAndMessages(null)
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    incomingRingtone.play()
                }
            }
        }

        // When focus is denied the ringtone stays silent. The handler clear here runs before
        // scheduleAutoDismiss, so the timeout is still posted afterwards.
        val focusResult = audioFocusManager?.requestCallFocus()!!
        if (audioFocusManager!!.hasCallFocus(focusResult)) {
            incomingRingtone.play()
        } else {
            incomingRingtone.stop()
            handler.removeCallbacksAndMessages(null)
        }

        scheduleAutoDismiss()
    }

    /**
     * Posting the slide-in to rootLayout defers it until after layout, so measuredHeight is
     * already set when slidePanelIn reads it.
     */
    private fun scheduleAutoDismiss() {
        binding.rootLayout.post { slidePanelIn() }
        // After 25000 ms without a choice, hideRunnable swaps the ringtones and closes the banner
        // without sending a call response.
        handler.postDelayed(hideRunnable, 25000)
        // This flag is cleared again at the start of finish.
        Global.getInstance().inAppCallNotificationShowing = true
    }

    /**
     * Focus is given up only here, so it stays held during the slide-out animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioFocusManager?.abandonCallFocus()
        audioFocusManager?.releaseCallFocus()
    }

    /**
     * Tracks a vertical drag of the card. Only upward movement counts, because downward offsets
     * are clamped to zero. The banner alpha falls linearly with the drag: with panelHeight 200, a
     * 150 px upward drag gives 1 - (-150 / -300) = 0.5, and alpha reaches 0 at 300 px.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> startY = event!!.rawY
            MotionEvent.ACTION_MOVE -> {
                translationYValue = event!!.rawY - startY
                if (translationYValue > 0) translationYValue = 0f

                binding.cardView.translationY = translationYValue
                val alpha = max(1f - translationYValue / -(panelHeight + 100f), 0f)
                binding.viewBannerAlpha.alpha = alpha
            }
            // A release beyond panelHeight plus 10 dp counts as a dismissal and fires the root
            // click, which is endCall with response 1. A shorter drag animates the card and the
            // alpha back. With panelHeight 200 and 10 dp as 30 px, a release at -231 dismisses and
            // one at -230 does not.
            MotionEvent.ACTION_UP -> {
                if (abs(translationYValue) > panelHeight + Utilities.dpToPx(this, 10f)) {
                    binding.root.callOnClick()
                } else {
                    binding.cardView.animate().translationY(0f).start()
                    binding.viewBannerAlpha.animate().alpha(1f).start()
                }
            }
        }
        // Returning false leaves every touch event marked as unconsumed.
        return false
    }

    private fun setListeners() {
        // An enabled callback with an empty body swallows the back key. The banner can then close
        // only through its buttons, a swipe, the timeout or an API result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        binding.buttonRejectCall.setOnClickListener {
            declineCall()
        }

        // Clicking the root, or swiping far enough to reach callOnClick, ends the banner with
        // response 1.
        binding.root.setOnClickListener {
            endCall()
        }

        // Audio calls need one permission, requested with code 33, and other calls need two,
        // requested together with code 30. onRequestPermissionsResult handles both codes. When
        // everything is already granted, the accept API is called directly. Permission names come
        // from decodedString with offsets computed at runtime.
        binding.buttonAcceptCall.setOnClickListener {
            if (callObject.isAudioCall) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                if (ContextCompat.checkSelfPermission(this,
                        decodedString(127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)))
                    != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf(decodedString(127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16))),
                        33)
                } else {
                    acceptCallWithApi()
                }
            } else if (ContextCompat.checkSelfPermission(this,
                    decodedString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 127))
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                    decodedString(TextUtils.indexOf("", '0', 0, 0) + 128)) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                        arrayOf(decodedString(127 - Gravity.getAbsoluteGravity(0, 0)),
                            decodedString(127 - Color.argb(0, 0, 0, 0))), 30)
            } else {
                acceptCallWithApi()
            }
        }
    }

    /**
     * Sends the decline notice to the other user and response 2 before the animated close. Both
     * requests start before finish runs and neither is awaited.
     */
    private fun declineCall() {
        notifyRemote(callObject.otherUserId)
        sendCallResponse(2)
        finish()
    }

    /**
     * Response 1 covers a dismissal by root click or by swipe.
     */
    private fun endCall() {
        sendCallResponse(1)
        finish()
    }

    /**
     * Every close passes through here. The Global flag is cleared at once, and the root slides up
     * by half its height while fading out. Only when that animation ends does finishAfterAnim
     * clear the handler and really finish.
     */
    override fun finish() {
        Global.getInstance().inAppCallNotificationShowing = false
        binding.rootLayout.animate()
            .setDuration(animDuration)
            .translationY(-binding.rootLayout.measuredHeight.toFloat() / 2)
            .alpha(0f)
            .withEndAction {
                finishAfterAnim()
            }
            .start()
    }

    /**
     * Runs only after the accept API reports success. The accepted flag is set on the call object
     * before it is put into the intent, so AVCallActivity receives it already set.
     */
    private fun acceptCall() {
        incomingRingtone.stop()
        callObject.has_accepted_call_already = true
        // When another call is active, its service is stopped and a local broadcast with a boolean
        // extra is sent. HomeActivity is then brought to the top with CLEAR_TOP and SINGLE_TOP,
        // and only after that is AVCallActivity started above it.
        if (Utilities.isCallActive(sessionContext)) {
            Utilities.stopCallService(sessionContext)
            // Action and extra keys come from decodedString, with offsets derived at runtime from
            // targetSdkVersion and from resource text read through super.getResources().
            val intent = Intent(decodedString(applicationInfo.targetSdkVersion + 94))
            intent.putExtra(decodedString(
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 123), true)

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

            startActivity(Intent(sessionContext, HomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP))

            startActivity(Intent(sessionContext, AVCallActivity::class.java).putExtra(
                decodedString(super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                    .codePointAt(1) + 78), callObject
            as Parcelable
            ))
            finish()
        } else {
            // Without an active call, AVCallActivity is started directly over the current screen.
            startActivity(Intent(this, AVCallActivity::class.java).putExtra(
                decodedString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127), callObject
            as Parcelable
            ))
            finish()
        }
    }

    /**
     * The button is disabled and a spinner is shown until onApiCallAccept restores them, which
     * blocks a second accept request while one is pending.
     */
    private fun acceptCallWithApi() {
        binding.buttonAcceptCall.isEnabled = false
        binding.acceptButtonSpinner.visibility = View.VISIBLE

        CloverAPI(this).acceptCall(
            callObject.conversation_id,
            callObject.call_type) {
            onApiCallAccept(it)
        }
    }

    /**
     * The codes used here are 1 from endCall and 2 from declineCall. The incoming ringtone is
     * swapped for callRingtone first. The request passes a null callback, so its result is never
     * read.
     */
    private fun sendCallResponse(callResponse: Int) {
        incomingRingtone.stop()
        callRingtone.play()

        CloverAPI(this).respondToCall(
            callObject.conversation_id,
            callObject.call_type,
            callResponse,
            null)
    }

    /**
     * On success, the other user id is recorded as declined in Global. Errors are ignored, and the
     * banner closes without waiting for either outcome.
     */
    private fun notifyRemote(otherUserId: String) {
        CloverAPI(this).notifyCallDeclined(otherUserId) {
            ApiResponse.handle(this, it, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(json: JSONObject?) {
                    Global.getInstance().markCallDeclined(otherUserId)
                }

                override fun onError(json: JSONObject?, code: Int, desc: String?) { }
            })
        }
    }

    /**
     * The request codes match the accept button: 33 for the single audio permission and 30 for the
     * pair. An empty permissions array, as when the request is interrupted, returns with no
     * action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (recoverAppNow()) return
        if (permissions.isEmpty()) return

        when (requestCode) {
            33 -> {
                // A denial with no rationale to show means the system prompt will not appear
                // again, so the user is sent to the settings dialog. A denial that still has a
                // rationale does nothing, and the user can press accept again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    acceptCallWithApi()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        decodedString(super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                            .codePointAt(2) + 91))) {
                    GlobalDialogs.getInstance().showSettingsDialog(sessionContext)
                }
            }
            30 -> {
                // Both results are read by index, which matches the two-element request made by
                // the accept button.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    acceptCallWithApi()
                } else {
                    // The first permission is checked first. When it is denied without rationale,
                    // the permission settings dialog is shown and the second permission is not
                    // checked. Otherwise, a denial of the second without rationale shows the
                    // general settings dialog.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                decodedString(super.getResources().getString(R.string.exo_track_resolution)
                                    .substring(0, 4).codePointAt(2) + 91))) {

                            GlobalDialogs.getInstance().showPermissionSettingsDialog(sessionContext)
                            return
                        }
                    }
                    if (grantResults[1] != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                decodedString(super.getResources().getString(R.string.exo_item_list)
                                    .substring(0, 4).codePointAt(3) + 12))) {

                        GlobalDialogs.getInstance().showSettingsDialog(sessionContext)
                    }
                }
            }
        }
    }

    /**
     * Restores the accept button in every outcome before the response is parsed. Success continues
     * into acceptCall, and any error shows a message whose dismissal closes the banner.
     */
    private fun onApiCallAccept(json: String) {
        binding.acceptButtonSpinner.visibility = View.GONE
        binding.buttonAcceptCall.isEnabled = true

        ApiResponse.handle(this, json, object : ApiResponseCallback<JSONObject> {
            // keyTable supplies the byte deltas read by decodeMethodName. keyLong is XORed with a
            // fixed constant to form the mask applied to each decoded character value.
            private val keyTable = byteArrayOf()

            private val keyLong = 7187258111651989502L

            override fun onError(json: JSONObject?, code: Int, desc: String?) {
                when (code) {
                    // Code 6008 stops the ringtone and clears the handler, which cancels the
                    // timeout. It then shows a message built from the other user's name, or a
                    // fixed decoded text when the name is empty. Every other code gets the generic
                    // connection message.
                    6008 -> {
                        incomingRingtone.stop()
                        handler.removeCallbacksAndMessages(null)
                        val displayText = if (callObject.otherUserName.isEmpty()) {
                            decodedText(22171 - (ViewConfiguration.getLongPressTimeout() shr 16))
                        } else {
                            callObject.otherUserName +
                            decodedText(View.MeasureSpec.getSize(0) + 41039)
                        }

                        GlobalDialogs.getInstance().showMessage(this@AVInappNotificationActivity,
                            displayText) {
                            finish()
                        }
                    }
                    else -> {
                        GlobalDialogs.getInstance().showMessage(this@AVInappNotificationActivity,
                            "There was a connection error.\nTry again later.") {
                            finish()
                        }
                    }
                }
            }

            override fun onSuccess(json: JSONObject?) {
                acceptCall()
            }

            // Interning lets repeated calls with the same seed share one String instance.
            private fun decodedText(seed: Int): String {
                val result = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), seed, result)
                return (result[0] as String).intern()
            }

            // Makes two passes over chars. The first turns each character into a long through a
            // reflected routine that also receives the cursor, then masks it. That loop has no
            // increment of its own and relies on the second reflected call to move cursor.index
            // forward. The second pass narrows each long to a Char, again advancing through a
            // reflected call. The output goes to result[0] rather than being returned.
            private fun decodeChars(chars: CharArray, seed: Int, result: Array<Any?>) {
                val cursor = CharDecodeState()
                cursor.seed = seed
                val length = chars.size
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    val c = chars[cursor.index]
                    val value = invokeCipher(-1988969826, arrayOf(c.code, cursor, cursor)) {
                        val cls = CipherRegistry.loadClass(1304 - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 20249).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 41) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, 0, name)
                        cls.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                    } as Long
                    // The mask is keyLong XOR the constant. The later conversion to Char keeps
                    // only the low 16 bits of each masked value.
                    values[index] = value xor (keyLong xor 0xa461ac454a659b94uL.toLong())
                    invokeCipher(2057350650, arrayOf(cursor, cursor)) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = CipherRegistry.loadClass((KeyEvent.getMaxKeyCode() shr 16) + 1346,
                            (TextUtils.lastIndexOf("", '0') + 52503).toChar(),
                            44 - zoomControlsTimeout.compareTo(0L)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    invokeCipher(2057350650, arrayOf(cursor, cursor)) {
                        val cls = CipherRegistry.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1347,
                            (52502 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            42 - TextUtils.lastIndexOf("", '0')) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                result[0] = String(decoded)
            }

            // Builds an ISO-8859-1 string of 1 - 3 * second bytes. The first byte is 111 - 3 *
            // first, and each later byte adds the next keyTable entry, starting at index 4 - 4 *
            // third. With second at 0, as in each call here, one byte is written and keyTable is
            // never read.
            private fun decodeMethodName(first: Int, second: Int, third: Byte, result: Array<Any?>) {
                var index = 4 - third * 4
                var value = 111 - first * 3
                val size = 1 - second * 3
                val deltas = keyTable
                val out = ByteArray(size)
                var pos = 0
                while (true) {
                    val next = pos + 1
                    out[pos] = value.toByte()
                    if (next == size) {
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    value += deltas[index++]
                    pos = next
                }
            }
        })
    }

    /**
     * Starts the banner half its height above its resting place and slides it down while fading it
     * in. panelHeight is read from cardView here, so the swipe threshold in onTouchEvent uses zero
     * until this has run.
     */
    private fun slidePanelIn() {
        binding.rootLayout.apply {
            translationY = -(measuredHeight / 2).toFloat()
            animate()
                .setDuration(animDuration)
                .translationY(0f)
                .alpha(1f)
                .start()
        }
        panelHeight = binding.cardView.measuredHeight.toFloat()
    }

    /**
     * The timeout path swaps the ringtones and closes without sending any call response.
     */
    private fun playAndFinish() {
        incomingRingtone.stop()
        callRingtone.play()
        finish()
    }

    /**
     * Clears all pending handler work, the timeout included, before the real finish, so
     * hideRunnable cannot fire after the close.
     */
    private fun finishAfterAnim() {
        handler.removeCallbacksAndMessages(null)
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Every resource lookup on this activity goes through this override. Code that needs the
     * unwrapped resources calls super.getResources() directly, as acceptCall and
     * onRequestPermissionsResult do.
     */
    override fun getResources(): Resources = `INotificationSideChannel$Stub$Proxy`.a(super.getResources())

    /**
     * Holds the text decoders shared by the activity: decodedString for keys and permission names,
     * decodedIconString for ringtone URIs, and the cached reflective dispatcher both of them use.
     */
    companion object Handlers {

        // parcelChars is the character source for decodeStringA, as iconChars is for
        // decodeStringB. Each is mapped character by character through a reflected routine before
        // use.
        private var parcelChars: CharArray? = charArrayOf()

        // decodeTable supplies the byte deltas read by decodeShorts. Its entry at index 2 also
        // sets the count and start arguments of every decodeShorts call.
        val decodeTable = byteArrayOf()

        val decodeTableLength = 0xCD
        // These two flags pick which key array decodeStringA reads: byteKeys when decodeFlag is
        // true, otherwise charKeys or intKeys according to parseFlag.
        private var decodeFlag = true
        private var parseFlag = true
        // Passed to a reflected routine whose result is subtracted from every character that
        // decodeStringA produces.
        private var parcelSeed = 434479410

        private var iconChars: CharArray? = charArrayOf()

        // Only byteKeys is supplied. With decodeFlag at its initial true value, decoding takes the
        // byteKeys branch, with the given offset added to each key.
        private fun decodedString(offset: Int): String {
            val result = arrayOfNulls<Any>(1)
            decodeStringA(null, null, byteArrayOf(), offset, result)
            return (result[0] as String).intern()
        }

        // The flag array chooses, for each character, which of two reflected routines transforms
        // it in decodeStringB. reverse is false, so the reversal step is skipped.
        private fun decodedIconString(flags: ByteArray): String {
            val result = arrayOfNulls<Any>(1)
            decodeStringB(false, intArrayOf(), flags, result)
            return (result[0] as String).intern()
        }

        // Looks up the reflected routine for the key once, then invokes it statically
        private fun invokeCipher(key: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            // On a miss, lookup runs and its Method is cached under the key, and later calls with
            // that key reuse it. When a call throws, its cause is rethrown if present, so callers
            // see the routine's own exception rather than the reflection wrapper.
            try {
                var method = CipherRegistry.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    CipherRegistry.methodCache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Reads its key array back to front: output position a takes the key at size - 1 - a,
        // turns it into an index into the mapped characters, and subtracts intValue from the
        // character there. byteKeys add offset to form the index, while charKeys and intKeys
        // subtract it. For example, byteKeys [5, 2] with offset 1 and intValue 3 give output 0
        // from chars[3] minus 3 and output 1 from chars[6] minus 3.
        private fun decodeStringA(intKeys: IntArray?, charKeys: CharArray?, byteKeys: ByteArray?, offset: Int, result: Array<Any?>) {
            val state = `INotificationSideChannel$_Parcel`()
            var chars = parcelChars
            if (chars != null) {
                val length = chars.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = chars[index]
                    mapped[index] = invokeCipher(-1773083432, arrayOf(c.code)) {
                        (CipherRegistry.loadClass(ImageFormat.getBitsPerPixel(0) + 1996,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            28 - Color.argb(0, 0, 0, 0)) as Class<*>).getMethod("", Int::class.java)
                    } as Char
                }
                chars = mapped
            }

            val seed = parcelSeed
            // intValue is computed once per call from parcelSeed and applied to every output
            // character.
            val intValue = invokeCipher(-1180936822, arrayOf(seed)) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val threadTime = SystemClock.currentThreadTimeMillis()
                val cls = CipherRegistry.loadClass(
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 883,
                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                    threadTime.compareTo(-1L) + 41) as Class<*>
                val first = (decodeTable[2] - 1).toByte()
                val second = (-decodeTable[2]).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeShorts(first.toShort(), second.toShort(), (second.toInt() and 8).toByte().toShort(), name)
                cls.getMethod(name[0] as String, Int::class.java)
            } as Int

            if (!decodeFlag) {
                if (parseFlag) {
                    state.asBinder = charKeys!!.size
                    val resultList = CharArray(state.asBinder)
                    state.a = 0
                    // This loop and the byteKeys loop have no increment of their own and rely on
                    // the reflected call that receives state to advance state.a. The intKeys loop
                    // increments it directly.
                    while (state.a < state.asBinder) {
                        resultList[state.a] =
                            (chars!![charKeys[state.asBinder - 1 - state.a].code - offset].code - intValue).toChar()
                        invokeCipher(1090187998, arrayOf(state, state)) {
                            val cls = CipherRegistry.loadClass(TextUtils.indexOf("", "", 0) + 1582,
                                (13367 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                            val first = (decodeTable[2] - 1).toByte()
                            val second = (-decodeTable[2]).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeShorts(first.toShort(), second.toShort(), (second.toInt() and 7).toByte().toShort(), name)
                            cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }
                    }
                    result[0] = String(resultList)
                    return
                }
                state.asBinder = intKeys!!.size
                val resultList = CharArray(state.asBinder)
                state.a = 0
                while (state.a < state.asBinder) {
                    resultList[state.a] = (chars!![intKeys[state.asBinder - 1 - state.a] - offset].code - intValue).toChar()
                    state.a++
                }
                result[0] = String(resultList)
                return
            }

            state.asBinder = byteKeys!!.size
            val resultList = CharArray(state.asBinder)
            state.a = 0
            while (state.a < state.asBinder) {
                resultList[state.a] = (chars!![byteKeys[state.asBinder - 1 - state.a] + offset].code - intValue).toChar()
                invokeCipher(1090187998, arrayOf(state, state)) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val cls = CipherRegistry.loadClass(1582 - View.getDefaultSize(0, 0),
                        (13368 - uptimeMillis.compareTo(0L)).toChar(),
                        1 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                    val first = (decodeTable[2] - 1).toByte()
                    val second = (-decodeTable[2]).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeShorts(first.toShort(), second.toShort(), (second.toInt() and 7).toByte().toShort(), name)
                    cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            result[0] = String(resultList)
        }

        // Builds an ISO-8859-1 string of count * 2 + 1 bytes. The first byte is 121 - base, and
        // each later byte subtracts the next decodeTable entry, starting at index start + 5
        // because index is incremented before each read. For example, count 1, start 0 and base 0
        // give three bytes: 121, then 121 - decodeTable[5], then that value minus decodeTable[6].
        private fun decodeShorts(count: Short, start: Short, base: Short, result: Array<Any?>) {
            var index = start + 4
            var value = 121 - base
            val deltas = decodeTable
            val size = count * 2 + 1
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                index++
                out[pos] = value.toByte()
                if (next == size) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val delta = deltas[index]
                pos = next
                value = -delta + value
            }
        }

        // intKeys carries four parameters: the start and length of the slice taken from the mapped
        // iconChars, then a shift and a rotation. The steps run in a fixed order: the
        // per-character transform, rotation, reversal, then shift. Each step works on the previous
        // step's output.
        private fun decodeStringB(reverse: Boolean, intKeys: IntArray, byteKeys: ByteArray?, result: Array<Any?>) {
            val state = MediaBrowserCompat()
            val start = intKeys[0]
            val length = intKeys[1]
            val shift = intKeys[2]
            val rotation = intKeys[3]
            var chars = iconChars
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = chars[index]
                    mapped[index] = invokeCipher(135092870, arrayOf(c.code)) {
                        val cls = CipherRegistry.loadClass(TextUtils.indexOf("", '0', 0, 0) + 196,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14457).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 45) as Class<*>
                        val first = (decodeTable[2] - 1).toByte()
                        val second = (-decodeTable[2]).toByte()
                        val third = decodeTable.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeShorts(first.toShort(), second.toShort(), third.toShort(), name)
                        cls.getMethod(name[0] as String, Int::class.java)
                    } as Char
                }
                chars = mapped
            }

            var resultChar = CharArray(length)
            System.arraycopy(chars, start, resultChar, 0, length)

            if (byteKeys != null) {
                val resultList = CharArray(length)
                state.a = 0
                var previous = '\u0000'
                while (state.a < length) {
                    // A flag of 1 selects one reflected routine and any other value the other.
                    // Both receive the current character and the previous output character,
                    // starting from the zero character, so each output depends on the one before
                    // it.
                    if (byteKeys[state.a].toInt() == 1) {
                        val index = state.a
                        val current = resultChar[state.a]
                        resultList[index] = invokeCipher(1421996385, arrayOf(current.code, previous.code)) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = CipherRegistry.loadClass(1542 - (ViewConfiguration.getTapTimeout() shr 16),
                                packedPosition.compareTo(0L).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1) as Class<*>
                            val first = (decodeTable[2] - 1).toByte()
                            val second = (-decodeTable[2]).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeShorts(first.toShort(), second.toShort(), (second + 4).toByte().toShort(), name)
                            cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        } as Char
                    } else {
                        val index = state.a
                        val current = resultChar[state.a]
                        resultList[index] = invokeCipher(244049620, arrayOf(current.code, previous.code)) {
                            val cls = CipherRegistry.loadClass(843 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (TextUtils.getCapsMode("", 0, 0) + 32906).toChar(),
                                1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
                            val first = (decodeTable[2] - 1).toByte()
                            val second = (-decodeTable[2]).toByte()
                            val third = decodeTable[2]
                            val name = arrayOfNulls<Any>(1)
                            decodeShorts(first.toShort(), second.toShort(), third.toShort(), name)
                            cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        } as Char
                    }
                    previous = resultList[state.a]
                    // Advances state.a through a reflected call, since this loop has no other
                    // increment.
                    invokeCipher(-1200895906, arrayOf(state, state)) {
                        val cls = CipherRegistry.loadClass(ImageFormat.getBitsPerPixel(0) + 761,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -16777174 - Color.rgb(0, 0, 0)) as Class<*>
                        val first = (decodeTable[2] - 1).toByte()
                        val second = (-decodeTable[2]).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), name)
                        cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                resultChar = resultList
            }

            // Rotates left by rotation places. With length 5 and rotation 2, abcde becomes cdeab,
            // because the first two characters move to the end.
            if (rotation > 0) {
                val resultList = CharArray(length)
                System.arraycopy(resultChar, 0, resultList, 0, length)
                val split = length - rotation
                System.arraycopy(resultList, 0, resultChar, split, rotation)
                System.arraycopy(resultList, rotation, resultChar, 0, split)
            }

            if (reverse) {
                val resultList = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    resultList[state.a] = resultChar[length - state.a - 1]
                    state.a++
                }
                resultChar = resultList
            }

            // Subtracts intKeys[2], the same value as shift, from every character code, so a shift
            // of 3 turns d into a.
            if (shift > 0) {
                state.a = 0
                while (state.a < length) {
                    resultChar[state.a] = (resultChar[state.a].code - intKeys[2]).toChar()
                    state.a++
                }
            }

            result[0] = String(resultChar)
        }
    }
}
