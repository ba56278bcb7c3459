package co.calvotro.clover.NotificationCenter.AudioVideoCall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.calvotro.clover.Interfaces.ApiAskCallback
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.Utilities.CloverApp
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.PushNotification.PushService
import co.calvotro.clover.databinding.ActivityAudioVideoCallBinding
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import org.json.JSONObject

/**
 * The screen of an audio or video call, started with an [AVCallObject] by the in-app call
 * notice, the call menu, a pulled call or a call push. An incoming call not yet accepted shows
 * the accept button; once connected the timer runs until either side ends the call. The media
 * engine is the app's (CloverApp.rtcEngine), the Agora stand-in, which streams nothing.
 */
class AVCallActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAudioVideoCallBinding
    private lateinit var callObject: AVCallObject
    private var rtcEngine: RtcEngine? = null
    private var connected = false
    /** A call-status push (the other side ended the call) closes the screen. */
    private val callStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }
    /** The engine tells of the other side joining on its own thread; their video is shown on the main thread. */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread { setupRemoteVideo(uid) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra's key is a hidden string on the callers' side, so the call is found by type.
        val extras = intent.extras
        val call = extras?.keySet()?.map { extras.get(it) }?.filterIsInstance<AVCallObject>()?.firstOrNull()
        if (call == null || !call.isValid) {
            finish()
            return
        }
        callObject = call
        Global.getInstance().activeCallUserId = callObject.otherUserId
        rtcEngine = CloverApp.getInstance()?.rtcEngine
        LocalBroadcastManager.getInstance(this).registerReceiver(callStatusReceiver,
            IntentFilter(PushService.callStatusAction(this)))

        binding.callingUserName.text = callObject.otherUserName
        val video = callObject.isVideoCall
        binding.localVideoContainer.visibility = if (video) View.VISIBLE else View.GONE
        binding.remoteVideoContainer.visibility = if (video) View.VISIBLE else View.GONE
        binding.buttonFlipCamera.visibility = if (video) View.VISIBLE else View.GONE
        binding.labelFlipCamera.visibility = if (video) View.VISIBLE else View.GONE
        binding.audioWave.visibility = if (video) View.GONE else View.VISIBLE

        binding.buttonEndCall.setOnClickListener { endCall() }
        binding.buttonAcceptCall.setOnClickListener { acceptCall() }
        binding.buttonMuteAudio.setOnClickListener {
            it.isSelected = !it.isSelected
            rtcEngine?.muteLocalAudioStream(it.isSelected)
        }
        binding.buttonFlipCamera.setOnClickListener { rtcEngine?.switchCamera() }

        if (callObject.isIncomingCall() && !callObject.has_accepted_call_already) {
            showAcceptButton(true)
        } else {
            showAcceptButton(false)
            if (callObject.isIncomingCall()) {
                onConnected()
            }
        }
    }

    private fun showAcceptButton(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.buttonAcceptCall.visibility = visibility
        binding.labelAcceptCall.visibility = visibility
        binding.acceptButtonSpinner.visibility = View.GONE
    }

    private fun acceptCall() {
        binding.buttonAcceptCall.isEnabled = false
        binding.acceptButtonSpinner.visibility = View.VISIBLE
        CloverAPI(this).acceptCall(callObject.conversation_id, callObject.call_type, ApiAskCallback { response ->
            ApiResponse.handle(this, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    callObject.has_accepted_call_already = true
                    showAcceptButton(false)
                    onConnected()
                }

                override fun onError(data: JSONObject?, requestCode: Int, message: String?) {
                    binding.buttonAcceptCall.isEnabled = true
                    binding.acceptButtonSpinner.visibility = View.GONE
                }
            })
        })
    }

    private fun onConnected() {
        connected = true
        rtcEngine?.setEncryptionSecret(callObject.call_secret)
        if (callObject.isVideoCall) {
            setupLocalVideo()
            rtcEngine?.addHandler(rtcEventHandler)
        }
        rtcEngine?.joinChannel(callObject.token, callObject.channel_name, "", 0)
        binding.callTimer.base = SystemClock.elapsedRealtime()
        binding.callTimer.start()
    }

    private fun setupLocalVideo() {
        val surfaceView = RtcEngine.CreateRendererView(this)
        // The own picture is drawn above the other side's surface view.
        surfaceView.setZOrderMediaOverlay(true)
        binding.localVideoContainer.addView(surfaceView)
        rtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    private fun setupRemoteVideo(uid: Int) {
        // A rejoin replaces the view of the earlier join.
        binding.remoteVideoContainer.removeAllViews()
        val surfaceView = RtcEngine.CreateRendererView(this)
        binding.remoteVideoContainer.addView(surfaceView)
        rtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /** Declines an incoming call not yet accepted (response 2), else reports the call ended (status 1). */
    private fun endCall() {
        if (callObject.isIncomingCall() && !connected) {
            CloverAPI(this).respondToCall(callObject.conversation_id, callObject.call_type, 2, null)
        } else {
            CloverAPI(this).sendCallStatus(callObject.conversation_id, callObject.call_type, 1, null)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.callTimer.stop()
        }
        if (::callObject.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(callStatusReceiver)
        }
        if (connected) {
            rtcEngine?.removeHandler(rtcEventHandler)
            rtcEngine?.leaveChannel()
        }
        if (::callObject.isInitialized && Global.getInstance().activeCallUserId == callObject.otherUserId) {
            Global.getInstance().activeCallUserId = ""
        }
    }
}
