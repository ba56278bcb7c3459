package co.calvotro.clover.Live.battle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.databinding.FragmentLiveStreamBannerBinding

/**
 * The banner of a user during a battle, slid in from the top: the user's photo, name and VIP badge, with the
 * menu of actions on them (LiveStreamBattleBannerMenuFragment). Without a chat message the banner is about a
 * side of the battle: [primary] picks the guest, else the host.
 */
class LiveStreamBattleBannerFragment : LiveStreamBaseFragment() {

    private var binding: FragmentLiveStreamBannerBinding? = null
    private var primary = false
    private var streamInfo = LiveStreamInfo()
    private var chatObject: LiveChatStreamObject? = null
    private var closing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.classLoader = LiveStreamInfo::class.java.classLoader
            primary = args.getBoolean(ARG_PRIMARY)
            // A missing stream keeps the default LiveStreamInfo.
            args.getParcelable<LiveStreamInfo>(ARG_STREAM)?.let { streamInfo = it }
            chatObject = args.getParcelable(ARG_CHAT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentLiveStreamBannerBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val chat = chatObject
        // primary picks the guest and false picks the host; this is only used when there is no
        // chat message.
        val side = if (primary) streamInfo.getBattle().guestUser else streamInfo.getBattle().hostUser
        // A chat message's display name wins over the side's name.
        binding.userName.text = chat?.displayName ?: side.getName()
        // For a hidden chat sender neither branch loads a photo, so the view keeps whatever the
        // layout shows.
        if (chat != null && !chat.isHidden) {
            PhotoManager.getInstance().loadPhotoOrFallback(
                requireContext(), binding.userPhoto, chat.getAvatarFallbackUrl(), chat.getAvatarUrl()
            )
        } else if (chat == null) {
            PhotoManager.getInstance().loadProfilePhoto(requireContext(), binding.userPhoto, side.getUserId(), side.getProfilePhoto())
        }
        val vip = chat?.getBadgeResId() ?: 0
        // The badge needs both a badge from the chat and a stream that doesn't hide badges;
        // without a chat it is always gone.
        if (vip != 0 && !streamInfo.settings.hideBadges) {
            binding.ivStatusVip.setImageResource(vip)
            binding.ivStatusVip.visibility = View.VISIBLE
        } else {
            binding.ivStatusVip.visibility = View.GONE
        }
        binding.ivStatusMod.visibility = if (chat?.isStreamOwnerOrAdmin == true) View.VISIBLE else View.GONE
        binding.pbBanner.visibility = View.GONE
        binding.viewBlocker.setOnClickListener { close() }
        binding.btnMenu.setOnClickListener { openMenu() }
        // Starts one screen height above its place and slides down over ANIM_DURATION; the post
        // lets layout run first.
        binding.root.translationY = -resources.displayMetrics.heightPixels.toFloat()
        binding.root.post { binding.root.animate().translationY(0f).setDuration(ANIM_DURATION).start() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun openMenu() {
        try {
            parentFragmentManager.beginTransaction()
                .add(android.R.id.content, LiveStreamBattleBannerMenuFragment.newInstance(!primary, streamInfo, chatObject))
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Slides the banner up and removes it. */
    fun close() {
        // Guards against a second close starting another animation and a second removal.
        if (closing) return
        closing = true
        val root = binding?.root
        // With no view there is nothing to animate, so the banner is removed at once.
        if (root == null) {
            remove()
            return
        }
        // Slides up by its own measured height, just out of sight.
        root.animate().translationY(-root.measuredHeight.toFloat()).setDuration(ANIM_DURATION)
            .withEndAction { remove() }.start()
    }

    private fun remove() {
        if (isAdded) {
            // The end action can run after state was saved or after the banner left, hence the
            // isAdded check and the state-loss commit.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val ANIM_DURATION = 250L
        private const val ARG_PRIMARY = "primary"
        private const val ARG_STREAM = "stream"
        private const val ARG_CHAT = "chat"

        @JvmStatic
        fun newInstance(primary: Boolean, info: LiveStreamInfo?, chat: LiveChatStreamObject?): LiveStreamBattleBannerFragment {
            val fragment = LiveStreamBattleBannerFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_PRIMARY, primary)
                putParcelable(ARG_STREAM, info)
                putParcelable(ARG_CHAT, chat)
            }
            return fragment
        }
    }
}
