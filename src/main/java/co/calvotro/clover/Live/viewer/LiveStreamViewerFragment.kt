package co.calvotro.clover.Live.viewer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.FollowHostCallback
import co.calvotro.clover.Live.LiveStreamReportMenuFragment
import co.calvotro.clover.Live.LiveStreamShareMenuFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftFragment
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamViewerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/**
 * The viewer's screen of a live stream: the stream, the chat with its input, the viewer count and the gifts
 * other viewers send, played one after the other; share, report, follow the host and the gift panel. Tapping
 * outside the chat toggles the details.
 */
class LiveStreamViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var _binding: FragmentLiveStreamViewerBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws. Code that can run outside
     * the view's life reads _binding instead.
     */
    val binding: FragmentLiveStreamViewerBinding
        get() = _binding!!

    /** Set once the view is gone; animation callbacks that end later do nothing. */
    var isDismissed: Boolean = false
        private set

    /** The gifts still to play, oldest first. */
    val giftQueue: MutableList<LiveStreamGift> = ArrayList()

    private var chatAdapter: LiveChatStreamAdapter? = null
    /**
     * Keeps a second gift from starting while one is on screen. cancelAll clears it.
     */
    private var playing = false
    /**
     * Starts true, so the first toggle hides the details.
     */
    private var detailsShown = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reset for each new view, since the fragment can outlive a destroyed view that set this
        // flag.
        isDismissed = false
        _binding = FragmentLiveStreamViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = getService()
        // Registered before the adapter exists. A callback arriving in between finds chatAdapter
        // null and only skips the notify.
        service?.setCallback(this)
        showRemoteVideo()
        val history = service?.chatHistory() ?: ArrayList()
        chatAdapter = LiveChatStreamAdapter(requireActivity(), history)
        // With reverse layout, position 0 sits at the bottom, which is where onChatObject inserts
        // new messages.
        binding.recyclerViewChat.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        binding.recyclerViewChat.adapter = chatAdapter

        binding.ibClose.setOnClickListener { (activity as? LiveStreamActivity)?.closeStream(true) }
        binding.btnSendChat.setOnClickListener {
            val text = binding.etChat.text?.toString() ?: ""
            // Blank text sends nothing and leaves the field as typed.
            if (text.isNotBlank()) {
                getService()?.sendMessage(text)
                // The field is cleared even when there is no service to send through.
                binding.etChat.setText("")
            }
        }
        binding.rootContainer.setOnClickListener { toggleDetails() }
        binding.viewShare.setOnClickListener { openMenu(LiveStreamShareMenuFragment.newInstance(info)) }
        binding.btnReport.setOnClickListener {
            openMenu(LiveStreamReportMenuFragment.newInstance(info.streamId, info, null, true))
        }
        binding.btnFollow.setOnClickListener {
            CloverAPI(requireContext()).follow(info.getHost().getUserId(), FollowHostCallback())
        }
        binding.viewGift.setOnClickListener { toggleGiftPanel() }
        // Fills the name and view count once the adapter is attached.
        onReset()
    }

    // Menus go over the whole screen, as the battle viewer adds them; Back takes them off.
    private fun openMenu(menu: Fragment) {
        try {
            parentFragmentManager.beginTransaction()
                .add(android.R.id.content, menu)
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            // A commit that throws, for example after state is saved, is only logged and the menu
            // does not open.
            e.printStackTrace()
        }
    }

    // The gift panel opens in the gift container and closes on a second tap or once a gift is sent. As the battle
    // viewer adds its panel, it goes into the activity's fragments with its tag, where a coin pack bought finds it
    // (LiveStreamActivity.updateGiftCoin); a sent gift plays through the service.
    private fun toggleGiftPanel() {
        val binding = _binding ?: return
        val open = parentFragmentManager.findFragmentById(binding.containerGift.id)
        if (open != null) {
            // commitAllowingStateLoss lets the tap work after state is saved, at the cost of the
            // change being lost on restore.
            parentFragmentManager.beginTransaction().remove(open).commitAllowingStateLoss()
            return
        }
        val panel = LiveStreamGiftFragment()
        // The binding is read when the gift is sent, so it is null once the view is gone.
        panel.setGiftSelectedCallback { gift -> getService()?.sendGift(gift, _binding) }
        parentFragmentManager.beginTransaction()
            .add(binding.containerGift.id, panel, (activity as? LiveStreamActivity)?.giftTag()).commitAllowingStateLoss()
    }

    // The host's video goes into the stream container, as the host's own preview does on the host's screen.
    private fun showRemoteVideo() {
        val engine = getService()?.rtcEngine() ?: return
        // An earlier surface is removed so only one renderer sits in the container.
        if (binding.containerStream.childCount > 0) {
            binding.containerStream.removeAllViews()
        }
        val surfaceView = RtcEngine.CreateRendererView(requireContext())
        binding.containerStream.addView(surfaceView)
        // RENDER_MODE_HIDDEN fills the container and crops whatever does not fit.
        engine.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, info.remoteUid))
    }

    override fun onDestroyView() {
        isDismissed = true
        // Cleared only while this fragment is still the callback, so a newer screen's callback is
        // kept.
        if (getService()?.getCallback() === this) {
            getService()?.setCallback(null)
        }
        // Queued gifts are dropped with the view and are not replayed on a new one.
        giftQueue.clear()
        chatAdapter = null
        // Nulled before super.onDestroyView, so later callbacks see null and return early.
        _binding = null
        super.onDestroyView()
    }

    /** Shows or hides the chat and the stream's details over the video. */
    fun toggleDetails() {
        val binding = _binding ?: return
        detailsShown = !detailsShown
        // INVISIBLE rather than GONE keeps the space, so the layout does not shift when the
        // details come back.
        val visibility = if (detailsShown) View.VISIBLE else View.INVISIBLE
        binding.containerChat.visibility = visibility
        binding.viewStatsBar.visibility = visibility
        binding.recyclerViewChat.alpha = if (detailsShown) 1f else 0f
    }

    fun setChatEnabled(enabled: Boolean) {
        val binding = _binding ?: return
        binding.etChat.isEnabled = enabled
        binding.btnSendChat.isEnabled = enabled
    }

    /** Stops the gift animation on screen. */
    fun cancelAll() {
        val binding = _binding ?: return
        // Clearing playing lets playNextGift start the next gift, while the queue itself is kept.
        playing = false
        binding.ivGiftAnim.visibility = View.GONE
        binding.ivGiftFullAnim.visibility = View.GONE
        setChatEnabled(true)
    }

    /** Plays the oldest queued gift; GiftAnimationCallback calls back here when it ends. */
    fun playNextGift() {
        val binding = _binding ?: return
        // A new gift arriving mid-play waits in the queue until this is called again.
        if (playing || giftQueue.isEmpty()) return
        // Removed before loading, so a failed load never retries the same gift.
        val gift = giftQueue.removeAt(0)
        val view = binding.ivGiftAnim
        playing = true
        view.visibility = View.VISIBLE
        Glide.with(this).asGif().load(gift.gift).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean
            ): Boolean {
                // A failed load clears the screen and moves on, so one bad gift does not stall the
                // queue.
                cancelAll()
                playNextGift()
                // Returning false leaves Glide's own failure handling for the target in place.
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Playing only once lets the animation end, which is what lets
                // GiftAnimationCallback hand control back.
                resource.setLoopCount(1)
                resource.registerAnimationCallback(GiftAnimationCallback(this@LiveStreamViewerFragment, resource, view))
                // Returning false lets Glide set the drawable on the view as usual.
                return false
            }
        }).into(view)
    }

    // LiveStreamCallback

    override fun onReset() {
        val binding = _binding ?: return
        val info = info
        binding.tvProfile.text = info.displayName()
        binding.tvViews.text = info.viewCount.toString()
        chatAdapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        chatAdapter?.notifyDataSetChanged()
    }

    override fun onCountUpdate(p0: Long, p1: Int) {
        // Only p0 is shown, and p1 is not used here.
        _binding?.tvViews?.text = p0.toString()
    }

    override fun onChatObject(p0: LiveChatStreamObject) {
        // p0 is not added here. The insert at 0 relies on the adapter's list already holding it
        // there.
        chatAdapter?.notifyItemInserted(0)
        _binding?.recyclerViewChat?.scrollToPosition(0)
    }

    override fun onGift(p0: LiveStreamGift) {
        // Every gift is queued first, and playNextGift starts it only if nothing is playing.
        giftQueue.add(p0)
        playNextGift()
    }

    // A failed join or a lost stream is told in a message, as on the host's screen; the RTM listener calls from
    // its own thread, so the message is posted to the main thread first, as there.
    override fun onError(p0: Int, p1: String?) {
        Handler(Looper.getMainLooper()).post { GlobalDialogs.getInstance().showMessage(requireContext(), p1) }
    }

    override fun onStreamError(p0: Int, p1: String?) {
        // Stream errors are shown the same way as other errors.
        onError(p0, p1)
    }

    /**
     * Mode and gift-index events need nothing on the viewer's screen.
     */
    override fun onModeQuery(p0: Int, p1: String?) {}

    override fun onModeQuery(p0: LiveChatStreamObject?) {}

    override fun onGiftIndex(p0: Int, p1: String?) {}

    companion object {
        @JvmStatic
        fun newInstance(): LiveStreamViewerFragment = LiveStreamViewerFragment()
    }
}
