package co.calvotro.clover.Live.battle

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.R
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/**
 * Viewer screen for a battle stream: it places the two broadcasters' videos, moves the chat
 * overlays with the keyboard and handles the stream closing.
 */
class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    /**
     * Nullable so the view can be released; `binding()` is used while the view exists.
     */
    private var binding: FragmentLiveStreamBattleViewerBinding? = null

    private var leftContainer = 0
    private lateinit var overlayFilter: PorterDuffColorFilter
    private var overlayVisible = false

    // chat
    private var chatAdapter: LiveStreamBattleChatAdapter? = null

    private var pendingRefresh = false
    private var keyboardVisible = false
    private var animator = ObjectAnimator()
    private var animators = mutableListOf<ObjectAnimator>()

    private val fadeAnimation = AlphaAnimation(0.0f, 1.0f)
    private var isInitialState = true
    /**
     * Bound to the main looper, so every posted block runs on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Only the two battle gift buttons, the gift button and the chat input button are handled; any
     * other view is left unchanged.
     */
    private fun updateView(view: View, enable: Boolean) {
        if (enable) {
            when (view) {
                binding().giftButtonChallengee -> {
                    binding().giftButtonChallengee.setImageResource(R.drawable.battle_giftbutton_challengee)
                    binding().giftButtonChallengee.isClickable = true
                }
                binding().giftButtonChallenger -> {
                    binding().giftButtonChallenger.setImageResource(R.drawable.battle_giftbutton_challenger)
                    binding().giftButtonChallenger.isClickable = true
                }
                binding().giftButton -> {
                    binding().giftButton.clearViewColorFilter()
                    binding().giftButton.alpha = 1.0f
                    binding().giftButton.isClickable = true

                    binding().giftIcon.clearColorFilter()
                    binding().giftIcon.alpha = 1.0f
                }

                binding().chatInputButton -> {
                    binding().chatInputButton.isClickable = true
                    binding().chatInputButton.setNonPressedColor(
                        ContextCompat.getColor(requireContext(),
                        R.color.transparent_black_percent_70))
                    binding().chatInputButton.setPressedColor(
                        ContextCompat.getColor(requireContext(),
                        R.color.transparent_black_percent_70))

                }
            }
        } else {
            when (view) {
                binding().giftButtonChallengee -> {
                    binding().giftButtonChallengee.setImageResource(R.drawable.battle_giftbutton_challengee_disabled)
                    binding().giftButtonChallengee.isClickable = false
                }
                binding().giftButtonChallenger -> {
                    binding().giftButtonChallenger.setImageResource(R.drawable.battle_giftbutton_challenger_disabled)
                    binding().giftButtonChallenger.isClickable = false
                }
                binding().giftButton -> {
                    // When disabled, the gift button and its icon both get the overlay filter and
                    // stop taking clicks, so they look and act as off together.
                    binding().giftButton.setViewColorFilter(overlayFilter)
                    binding().giftButton.isClickable = false
                    binding().giftIcon.setColorFilter(overlayFilter)
                }

                binding().chatInputButton -> {
                    binding().chatInputButton.isClickable = false
                    binding().chatInputButton.setNonPressedColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.transparent_white_percent_30))
                    binding().chatInputButton.setPressedColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.transparent_white_percent_30))
                }
            }
        }
    }

    /**
     * The chat input button is not part of this; its state is set on its own.
     */
    private fun setOverlayVisible(enable: Boolean) {
        updateView(binding().giftButtonChallengee, enable)
        updateView(binding().giftButtonChallenger, enable)
        updateView(binding().giftButton, enable)
    }

    override fun onKeyboardHeightChanged(rect: Rect, height: Int, orientation: Int) {
        // A height of zero or less means the keyboard is closed.
        this@LiveStreamBattleViewerFragment.keyboardVisible = height > 0
        if (height > 0) {
            // The keyboard top sits `height` above the input bar's normal place, so the other
            // overlays move by the bar-to-button gap minus `height`; a bar 40px below the button
            // and a 600px keyboard give a shift of -560.
            val offset = binding().chatInputLayout.top - binding().chatInputButton.top - height
            binding().chatInputButton.visibility = View.INVISIBLE
            binding().chatInputLayout.visibility = View.VISIBLE
            binding().chatInputLayout.animate().setDuration(200)
                .translationY(-height.toFloat()).start()
            binding().chatList.animate().setDuration(200).translationY(offset.toFloat()).start()
            binding().giftComboLayout.animate().setDuration(200).translationY(offset.toFloat())
            binding().reactionLayout.animate().setDuration(200).translationY(offset.toFloat()).start()
            binding().bannerLayout.animate().setDuration(200).translationY(offset.toFloat()).start()
            binding().chatInputButton.visibility = View.INVISIBLE
            binding().giftButton.visibility = View.INVISIBLE
            binding().giftIcon.visibility = View.INVISIBLE
        } else {
            binding().chatInputButton.visibility = View.VISIBLE
            val value = binding().chatEditText.text
            // An empty or blank draft is cleared, and the button shows its placeholder instead of
            // whitespace.
            if (value.isNullOrBlank()) {
                value?.clear()
                // text is decoded at runtime
                val minVolume = AudioTrack.getMinVolume()
                val decoded = arrayOfNulls<Any>(1)
                decryptString(
                    Color.argb(0, 0, 0, 0).toChar(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 252,
                    TextUtils.lastIndexOf("", '0') + 8,
                    decoded
                )
                binding().chatInputButton.text = (decoded[0] as String).intern()
            } else {
                // A typed but unsent draft stays visible on the button while the keyboard is
                // closed.
                binding().chatInputButton.text = value.toString()
            }
            binding().chatInputLayout.visibility = View.GONE
            binding().chatInputLayout.animate().setDuration(200)
                .translationY(0f)
            binding().chatList.animate().setDuration(200).translationY(0f).start()
            binding().giftComboLayout.animate().setDuration(200).translationY(0f)
            binding().reactionLayout.animate().setDuration(200).translationY(0f).start()
            binding().bannerLayout.animate().setDuration(200).translationY(0f).start()
            binding().chatInputButton.visibility = View.VISIBLE
            binding().giftButton.visibility = View.VISIBLE
            binding().giftIcon.visibility = View.VISIBLE
        }
    }

    override fun onRemoteUserJoined(uid: Int, channelId: String) {
        // Only a battle with two different known users (non-zero host and challenger uids that
        // differ) gets remote video; a zero uid is treated as not yet known.
        if (streamInfo().hostUid() != 0 && streamInfo().battleInfo().challengerUid() != 0 && streamInfo().hostUid() != streamInfo().battleInfo().challengerUid()) {
            // Each container holds at most one renderer, so once both already have one, a later
            // join adds nothing and no extra view is created.
            if (binding().secondaryVideoContainer.childCount == 1 && binding().primaryVideoContainer.childCount == 1) return
            // View creation and container changes run on the main looper, because this callback
            // may arrive on another thread.
            handler.post {
                val view = RtcEngine.CreateRendererView(appContext)
                // The renderer sits on top of other surface views in the window, so it is not
                // hidden behind another video surface.
                view.setZOrderMediaOverlay(true)
                val service = liveStreamService()
                if (service != null) {
                    // The initiator's side puts the host in the primary container; every other
                    // viewer puts the challenger there, so each side sees its own broadcaster
                    // first.
                    if (streamInfo().isInitiator()) {
                        if (streamInfo().hostUid() == uid) {
                            binding().primaryVideoContainer.addView(view)
                        } else {
                            binding().secondaryVideoContainer.addView(view)
                        }
                    } else if (streamInfo().battleInfo().challengerUid() == uid) {
                        binding().primaryVideoContainer.addView(view)
                    } else {
                        binding().secondaryVideoContainer.addView(view)
                    }
                    // An empty channel id uses the single-channel canvas; otherwise the canvas is
                    // bound to that channel so the stream comes from the right channel.
                    if (channelId.isEmpty()) {
                        service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, 1, uid))
                    } else {
                        service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, 1, channelId, uid))
                    }
                }
            }
        }
    }

    override fun onStreamClosed(reason: Int, remote: Boolean) {
        // The service callback is detached before the post, so no further stream events reach this
        // fragment while it closes.
        liveStreamService()?.setCallback(null)
        // call a callback function on the main thread
        handler.post {
            handleStreamClosed(this@LiveStreamBattleViewerFragment, reason, remote)
        }
    }
}
