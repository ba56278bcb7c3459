package co.calvotro.clover.Live.host

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.formatCode
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {


    private var connectionCallbackEnabled: Boolean = true

    private lateinit var chatAdapter: LiveChatStreamAdapter

    /**
     * With reverseLayout set to true, item 0 is drawn at the bottom and newer entries stay next to
     * the input edge.
     */
    private var chatLayoutManager: LinearLayoutManager =
        LinearLayoutManager(mContext, RecyclerView.VERTICAL, true)

    private var animatorSet: AnimatorSet = AnimatorSet()

    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    private var mainHandler = Handler(Looper.getMainLooper())

    private var pendingCount = 0

    private var currentStep = 1




    private fun setupChatList() {
        // This throws if the stream service or its chat history is null, so the method must only
        // run once the service is bound.
        chatAdapter = LiveChatStreamAdapter(mContext, streamService()?.chatHistory()!!)
        binding.chatRecycler.apply {
            layoutManager = chatLayoutManager
            adapter = chatAdapter
            setHasFixedSize(true)
            // With no item animator, adding or changing messages redraws at once rather than
            // animating each row.
            itemAnimator = null
        }
        binding.chatContainer.visibility = View.VISIBLE
    }

    private var hasBeenStarted = false


    private var isChatListReady = false

    private var isLive = false

    private fun updateStreamInfoLabels() {
        val streamInfo = liveStreamInfo()
        binding.titleText.text = streamInfo.title
        binding.subtitleText.text = streamInfo.subtitle
        binding.viewersText.text = streamInfo.viewers
        binding.likesText.text = streamInfo.likes
    }

    private fun startLocalPreview() {
        // Old renderer views are removed first so that only one local surface sits in the
        // container when the preview is restarted.
        if (binding.containerStream.childCount > 0) {
            binding.containerStream.removeAllViews()
        }

        val surfaceView = RtcEngine.CreateRendererView(mContext)
        // The preview surface is drawn as a media overlay above other surface views in the window.
        surfaceView.setZOrderMediaOverlay(true)
        binding.containerStream.addView(surfaceView)

        streamService()?.rtcEngine()?.setupLocalVideo(VideoCanvas(surfaceView, 1, 0))
        streamService()?.rtcEngine()?.apply { startPreview() }
    }

    private fun styleChevronButton() {
        binding.hiddenPanel.visibility = View.GONE

        val padding = formatCode(18)
        binding.chevronIcon.setImageResource(R.drawable.chevron_in_list)
        binding.chevronIcon.setPadding(padding, padding, padding, padding)
        binding.chevronIcon.rotation = 90f

        binding.bottomPanel.visibility = View.GONE
        binding.menuPanel.visibility = View.GONE

        // normal and pressed background colours
        binding.colorView.setViewColor(
            ContextCompat.getColor(mContext, R.color.black)
        )
        binding.colorView.setviewColorPressed(
            ContextCompat.getColor(mContext, R.color.black), 0.8f
        )

        binding.statusBadge.visibility = View.VISIBLE
    }

    private fun showStreamingView() {
        binding.titleText.text = liveStreamInfo().title
        binding.subtitleText.text = liveStreamInfo().subtitle
        binding.viewersText.text = liveStreamInfo().viewers
        binding.likesText.text = liveStreamInfo().likes

        // Each call to this method adds one more callback to every state, so calling it again
        // makes each transition fire repeatedly.
        SessionHelper.liveState().addCallback { sender, arg ->


            if (SessionHelper.liveState().currentValue() > 0) {
                cancelStreaming()
            }

        }
        SessionHelper.viewerState().addCallback { sender, arg ->

            if (SessionHelper.viewerState().currentValue() > 0) stopStreaming()

        }
        SessionHelper.chatState().addCallback { sender, arg ->

            if (SessionHelper.chatState().currentValue() > 0) {
                startStreaming()
            }

        }

        // apply the states that are already set
        if (SessionHelper.liveState().currentValue() > 0) {
            cancelStreaming()
        }
        if (SessionHelper.viewerState().currentValue() > 0) {
            stopStreaming()
        }
        if (SessionHelper.chatState().currentValue() > 0) {
            startStreaming()
        }

        resetConnectionCallback()


        val chatObjects = streamService()?.let { it.chatObjects() }
        if (chatObjects != null) {
            // The service is fetched again here, so the double-bang throws if it goes null between
            // this call and the check above.
            if (streamService()?.chatObjects()!!.size > 0) {
                binding.chatContainer.visibility = View.VISIBLE
                binding.chatContainer.alpha = 1.0f
                showChatObject(streamService()!!.chatObjects()[0])

            }
        }

        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text =
            Utilities.toInt(SessionHelper.timerState().currentValue())

        // This counts on from the stored timer value in steps of 1 and writes each tick back to
        // the timer state, starting after a 1000 ms delay, so the elapsed time carries over when
        // the view is rebuilt.
        SessionHelper.timerState().startCounter(
            SessionHelper.timerState().currentValue(), 1L
        ).addCallback { sender, arg ->
            SessionHelper.timerState().setValue(arg)
        }.delay(1000L)


        animateBottomButtonsAtStreamStart()
    }

    private fun animateBottomButtonsAtStreamStart() {
        val buttonList = mutableListOf(
            binding.muteButton, binding.cameraButton,
            binding.shareButton, binding.settingsButton,
            binding.endButton, binding.micButton,
            binding.flipButton, binding.giftButton
        )

        if (!liveStreamInfo().isRecording()) {
            // When not recording, the first element is removed twice, so the mute and camera
            // buttons are the ones dropped and are left in whatever visibility and alpha they
            // already had.
            buttonList.removeAt(0)
            buttonList.removeAt(0)
        }

        val animatorList = ArrayList<Animator>()

        // buttons start hidden and unclickable, then fade in together
        for (button in buttonList) {

            button.visibility = View.VISIBLE
            button.alpha = 0f
            // Clicks stay off until the fade ends, so a tap during the 300 ms fade does nothing.
            button.isClickable = false
            animatorList.add(
                ObjectAnimator.ofFloat(button, View.ALPHA, 1f)
            )
        }

        // This local set shadows the animatorSet property, so the property is never started or
        // cancelled from here.
        val animatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // This re-enables clicks on all eight buttons, including the two skipped when not
                // recording, so those become clickable without having been faded in.
                override fun onAnimationEnd(animation: Animator) {
                    listOf(
                        binding.muteButton, binding.cameraButton,
                        binding.shareButton, binding.settingsButton,
                        binding.endButton, binding.micButton,
                        binding.flipButton, binding.giftButton
                    ).forEach { it.isClickable = true }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 300L
            playTogether(animatorList)
        }

        try {
            animatorSet.start()
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }



}
