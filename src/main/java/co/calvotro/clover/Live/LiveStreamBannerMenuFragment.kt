package co.calvotro.clover.Live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import co.calvotro.clover.Live.battle.LiveStreamBattleBannerMenuFragment
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentMenuLiveStreamBannerModeratorBinding
import co.calvotro.clover.databinding.FragmentMenuLiveStreamBannerStreamerBinding
import co.calvotro.clover.databinding.FragmentMenuLiveStreamBannerViewerBinding

/**
 * The menu of a user's banner in a live stream. The host gets ban / make moderator / revoke / report; a
 * moderator gets ban / block / message / report / profile; any other viewer gets block / message / report /
 * profile. A ban is confirmed first (BanConfirmListener) and answered by StreamerBanCallback.
 */
class LiveStreamBannerMenuFragment : LiveStreamBaseFragment() {

    /** The viewer's right to moderate [parcel]'s sender: 1 for the host or a moderator, 0 otherwise. */
    class ModerationState(val statusCode: Int, val parcel: LiveChatStreamObject) {
        fun moderatorLevel(): Int = statusCode
    }

    /**
     * Empty defaults until the arguments are read, so the menu can build even without them.
     */
    private var streamInfo = LiveStreamInfo()
    private var chatObject = LiveChatStreamObject()
    private var loadingListener: ((Boolean) -> Unit)? = null
    private var updateListener: ((LiveChatStreamObject) -> Unit)? = null
    private var container: FrameLayout? = null
    /**
     * Once true, the host sees the moderator menu instead of the host menu; showModeratorMenu sets
     * it.
     */
    private var moderatorShown = false

    fun setLoadingListener(listener: (Boolean) -> Unit) {
        loadingListener = listener
    }

    fun setUpdateListener(listener: (LiveChatStreamObject) -> Unit) {
        updateListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    private fun readArguments() {
        val args = arguments ?: return
        // The Bundle needs the app's class loader to rebuild these Parcelable types.
        args.classLoader = LiveStreamInfo::class.java.classLoader
        args.getParcelable<LiveStreamInfo>(ARG_STREAM)?.let { streamInfo = it }
        args.getParcelable<LiveChatStreamObject>(ARG_CHAT)?.let { chatObject = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        this.container = frame
        // A tap on the backdrop closes the menu.
        frame.setOnClickListener { close() }
        showMenu(inflater)
        return frame
    }

    override fun onDestroyView() {
        // Clears the reference to the old view; showMenu does nothing while it is null.
        container = null
        super.onDestroyView()
    }

    private fun showMenu(inflater: LayoutInflater) {
        val frame = container ?: return
        // Clears the current menu so that switching to the moderator menu replaces it.
        frame.removeAllViews()
        when {
            // The host test comes first. moderatorShown makes the host fall through to the
            // moderator branch.
            streamInfo.isHost && !moderatorShown -> {
                val menu = FragmentMenuLiveStreamBannerStreamerBinding.inflate(inflater, frame, true)
                menu.tvStreamerBan.setOnClickListener(SetupModeratorViews2ClickListener(this))
                // Granting and revoking moderator rights open the same confirm dialog.
                menu.tvStreamerMod.setOnClickListener { confirmModerator() }
                menu.tvStreamerModRevoke.setOnClickListener { confirmModerator() }
                menu.tvStreamerReport.setOnClickListener { openReport() }
            }
            streamInfo.isModerator || moderatorShown -> {
                val menu = FragmentMenuLiveStreamBannerModeratorBinding.inflate(inflater, frame, true)
                menu.banButton.setOnClickListener(SetupModeratorViews2ClickListener(this))
                menu.blockButton.setOnClickListener { block() }
                menu.messageButton.setOnClickListener { openConversation() }
                menu.reportButton.setOnClickListener { openReport() }
                menu.viewProfileButton.setOnClickListener { openProfile() }
            }
            else -> {
                val menu = FragmentMenuLiveStreamBannerViewerBinding.inflate(inflater, frame, true)
                menu.tvViewerBlock.setOnClickListener { block() }
                menu.tvViewerMessage.setOnClickListener { openConversation() }
                menu.tvViewerReport.setOnClickListener { openReport() }
                menu.tvViewerViewProfile.setOnClickListener { openProfile() }
            }
        }
    }

    private fun confirmModerator() {
        GlobalDialogs.getInstance().showConfirm(
            requireContext(), getString(R.string.live_stream_ban_dialog_title), ModeratorDialogClickListener(this)
        )
    }

    private fun block() {
        loadingListener?.invoke(true)
        // The chat entry is disabled and the menu closed right away, without waiting for the
        // server. The answer only clears loading.
        CloverAPI(requireContext()).blockUser(targetUserId()) { _: String ->
            loadingListener?.invoke(false)
        }
        chatObject.isEnabled = false
        updateListener?.invoke(chatObject)
        close()
    }

    private fun openReport() {
        // popBackStack is queued before the add below, so it removes this menu and not the report
        // menu.
        close()
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, LiveStreamReportMenuFragment.newInstance(targetUserId(), streamInfo, chatObject, true))
            .addToBackStack(null)
            .commit()
    }

    // Opens the user's profile under the banner's key, as its photo does.
    private fun openProfile() {
        close()
        val intent = Intent(requireContext(), OthersProfileActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(LiveStreamBannerFragment.decodeString(-59, -645175731, -98, -1716652294, -99).intern(), targetUserId())
        startActivity(intent)
    }

    // Opens the conversation with the user, as the battle banner menu's "Message" does.
    private fun openConversation() {
        close()
        LiveStreamBattleBannerMenuFragment.openConversation(requireContext(), targetUserId())
    }

    // A ban or moderator notice is about its target; any other message about its sender.
    private fun targetUserId(): String =
        if (chatObject.messageType == LiveChatStreamObject.targetUserType()) chatObject.targetUserId
        else chatObject.getUserId()

    private fun close() {
        // Without this check, parentFragmentManager throws once the fragment is detached.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_STREAM = "stream"
        private const val ARG_CHAT = "chat"

        @JvmStatic
        fun newInstance(info: LiveStreamInfo?, chat: LiveChatStreamObject?): LiveStreamBannerMenuFragment {
            val fragment = LiveStreamBannerMenuFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_STREAM, info)
                putParcelable(ARG_CHAT, chat)
            }
            return fragment
        }

        @JvmStatic
        fun ensureReady(fragment: LiveStreamBannerMenuFragment) {
            // Re-reads the arguments when this is called before onCreate has read them.
            if (fragment.streamInfo.streamId.isEmpty()) fragment.readArguments()
        }

        @JvmStatic
        fun contextOf(fragment: LiveStreamBannerMenuFragment): Context? = fragment.context

        /**
         * Throws if the fragment is not attached.
         */
        @JvmStatic
        fun getHostContext(fragment: LiveStreamBannerMenuFragment): Context = fragment.requireContext()

        @JvmStatic
        fun streamInfoOf(fragment: LiveStreamBannerMenuFragment): LiveStreamInfo = fragment.streamInfo

        @JvmStatic
        fun streamObjectOf(fragment: LiveStreamBannerMenuFragment): LiveChatStreamObject = fragment.chatObject

        @JvmStatic
        fun getTargetUser(fragment: LiveStreamBannerMenuFragment): LiveChatStreamObject = fragment.chatObject

        @JvmStatic
        fun bannedUserOf(fragment: LiveStreamBannerMenuFragment): String = fragment.targetUserId()

        @JvmStatic
        fun getStreamerId(fragment: LiveStreamBannerMenuFragment): String = fragment.streamInfo.userId

        @JvmStatic
        fun getModerationState(fragment: LiveStreamBannerMenuFragment): ModerationState {
            val info = fragment.streamInfo
            // 1 when the viewer is the host or a moderator, otherwise 0.
            return ModerationState(if (info.isHost || info.isModerator) 1 else 0, fragment.chatObject)
        }

        /** Swaps the host's menu for the moderator actions on the same user. */
        @JvmStatic
        fun showModeratorMenu(fragment: LiveStreamBannerMenuFragment) {
            fragment.moderatorShown = true
            fragment.showMenu(fragment.layoutInflater)
        }

        /** The ban was confirmed: asks the server, StreamerBanCallback handles the answer. */
        @JvmStatic
        fun banUser(fragment: LiveStreamBannerMenuFragment) {
            // Loading is cleared and the update listener told of the entry after every answer,
            // whether it succeeded or failed.
            fragment.loadingListener?.invoke(true)
            val callback = StreamerBanCallback(fragment)
            CloverAPI(fragment.requireContext()).banUser(fragment.targetUserId()) { response: String ->
                co.calvotro.clover.Utilities.ApiResponse.handle(fragment.context, response, callback)
                fragment.loadingListener?.invoke(false)
                fragment.updateListener?.invoke(fragment.chatObject)
            }
        }
    }
}
