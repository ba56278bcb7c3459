package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.Vibrator
import android.os.VibratorManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.SurfaceView
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

class LiveStreamBattleHostFragment() : LiveStreamBaseFragment(),LiveStreamCallback {

    private var leftAnimators: List<ObjectAnimator>? = null
    private var animatorSet: AnimatorSet? = null
    private var binding: FragmentLiveStreamBattleHostBinding? = null
    private var rightAnimators: List<ObjectAnimator>? = null
    private lateinit var handler: Handler
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var chatAdapter: LiveStreamBattleChatAdapter
    private var vibrator: Vibrator? = null
    private var scoreCount =0
    private var isStarted = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val counter = pathCounter + 89
        stepCounter = counter % 128
        val useVibratorManager: Boolean
        // The parity of the running counter decides which API-level threshold chooses between
        // VibratorManager and the single Vibrator service. Both branches call super first.
        if (counter % 2 == 0) {
            super.onActivityCreated(savedInstanceState)
            useVibratorManager = Build.VERSION.SDK_INT >= 91
        } else {
            super.onActivityCreated(savedInstanceState)
            useVibratorManager = Build.VERSION.SDK_INT >= 31
        }
        // Below the threshold, the vibrator comes straight from getSystemService, with no manager
        // in between.
        if (!useVibratorManager) {
            var service: Any? = null
            val hostActivity: Context? = activity
            if (hostActivity != null) {
                val minVolume = AudioTrack.getMinVolume()
                // The seed comes from the sign of AudioTrack.getMinVolume(): 1 if positive, 0 if
                // zero, -1 otherwise. That value is then narrowed to a Char.
                val seed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val offset = TextUtils.indexOf("", '0') + 179
                val length = 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                // decryptString writes its result into out[0], which is read back as a String and
                // interned before use as the service name.
                decryptString(seed, offset, length, out)
                service = hostActivity.getSystemService((out[0] as String).intern())
                val next = pathCounter + 67
                stepCounter = next % 128
            }
            // With no host activity, service stays null and this cast throws. The method always
            // returns here on this branch.
            vibrator = service!! as Vibrator
            return
        }
        val next = pathCounter + 29
        stepCounter = next % 128
        val hostActivity: Context? = activity
        val systemService: Any? = if (hostActivity != null) {
            val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val offset = ExpandableListView.getPackedPositionChild(0L) + 163
            val length = 64 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            decryptString(seed, offset, length, out)
            hostActivity.getSystemService((out[0] as String).intern())
        } else null
        // A null context leaves systemService null, so the nullable cast yields null instead of
        // throwing.
        val vibratorManager = systemService as VibratorManager?
        var defaultVibrator: Vibrator? = null
        if (vibratorManager != null) {
            val step = stepCounter + 1
            pathCounter = step % 128
            defaultVibrator = vibratorManager.defaultVibrator
        }
        // vibrator stays null when there is no activity or no VibratorManager.
        vibrator = defaultVibrator
    }

    fun setupBattleView(){
        // Without a bound service, only the banner is shown and no views or video are set up.
        if (liveService()==null) {
            showBanner(true)
            return
        }

        val service: LiveStreamServiceNew? = liveService()
        if (service != null) {
            service.setCallback(this@LiveStreamBattleHostFragment)
            if (service.isConnected()){
                val chatService: LiveStreamServiceNew? = liveService()
                val chatItems: List<LiveChatStreamObject>?
                if (chatService != null) {
                    val counter = pathCounter + 43
                    stepCounter = counter % 128
                    chatItems = chatService.chatList
                    if (counter % 2 == 0) throw ArithmeticException("/ by zero")
                } else chatItems = null
                // chatItems is null only when liveService() returned null between calls, and then
                // the !! throws.
                chatAdapter=LiveStreamBattleChatAdapter(fragmentContext, chatItems!!)
                requireBinding().apply {
                    // Setting itemAnimator to null stops change animations on every chat update.
                    chatList.setHasFixedSize(true)
                    chatList.itemAnimator=null
                    chatList.layoutManager=layoutManager
                    chatList.adapter=chatAdapter

                    // Both containers are emptied first, so a repeated setup never leaves an old
                    // renderer view attached.
                    leftContainer.removeAllViews()
                    rightContainer.removeAllViews()
                }
                val localVideoRenderer: SurfaceView = RtcEngine.CreateRendererView(fragmentContext)
                // setZOrderMediaOverlay keeps the local SurfaceView drawn above other video
                // surfaces.
                localVideoRenderer.setZOrderMediaOverlay(true)
                if (liveService()!=null){
                    val counter = pathCounter + 31
                    stepCounter = counter % 128
                    if (counter % 2 == 0) {
                        streamInfo().isBattleActive()
                        throw NullPointerException()
                    }
                    // An active battle puts local video on the right. Otherwise it goes on the
                    // left only when isLeftSide() is true, and is not added at all if it is false.
                    if (streamInfo().isBattleActive()){
                        requireBinding().rightContainer.addView(localVideoRenderer)
                    } else if (streamInfo().isLeftSide()) requireBinding().leftContainer.addView(localVideoRenderer)
                }
                val engineService: LiveStreamServiceNew? = liveService()
                if (engineService != null) {
                    val counter = pathCounter + 107
                    stepCounter = counter % 128
                    val engine = engineService.engine
                    if (counter % 2 == 0) throw ArithmeticException("/ by zero")
                    // RENDER_MODE_HIDDEN fills the view and crops any overflow. The uid of 0 binds
                    // the canvas to the local user.
                    engine?.setupLocalVideo(
                        VideoCanvas(
                            localVideoRenderer,
                            VideoCanvas.RENDER_MODE_HIDDEN,
                            0
                        )
                    )
                }
                val previewService: LiveStreamServiceNew? = liveService()
                if (previewService != null) {
                    val counter = pathCounter + 19
                    stepCounter = counter % 128
                    // The preview starts after setupLocalVideo, so frames have a canvas to draw
                    // into.
                    previewService.engine?.startPreview()
                }
                // In battle mode, the timer label uses the service name and needs isActive().
                // Otherwise it uses the host display name and needs hasStream().
                if (streamInfo().isBattleActive()){
                    if (service.isActive())
                        onTimeUpdate(service.getServiceInfo().getHost().getId(), service.getServiceInfo().getName())
                }else if(service.hasStream())
                    onTimeUpdate(service.getServiceInfo().getHost().getId(), service.getServiceInfo().getHost().getDisplayName())
                // A missing service is treated as unmuted.
                onMuteStateChanged(liveService()?.isMuted() ?: false)
                return
            }
            // A service that is bound but not connected leads to showError with code 100000.
            val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val offset = Color.alpha(0) + 186
            val length = 54 - ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decryptString(seed, offset, length, out)
            showError(100000, (out[0] as String).intern())
        }
    }

    private fun resetBattleState(){
        val counter = pathCounter + 5
        stepCounter = counter % 128
        val phaseText: TextView = requireBinding().phaseText
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // The seed is 0 for positive CPU time, 1 for zero, and 2 for negative.
        val seed = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
        val offset = 27 - Color.blue(0)
        val length = TextUtils.getTrimmedLength("") + 1
        val out = arrayOfNulls<Any>(1)
        decryptString(seed, offset, length, out)
        phaseText.text = (out[0] as String).intern()
        // Timers, scores and animations are reset only after the phase label is set.
        resetTimerViews()
        resetScoreViews()
        resetAnimations()
        val next = stepCounter + 39
        pathCounter = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
    }

    companion object {
        // Rolling counters that select between code paths.
        private var pathCounter = 0
        private var stepCounter = 0
    }
}
