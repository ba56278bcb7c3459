/*
 * Shows a pop-up action menu for one user in a live stream. Hosts of guest or battle streams get a
 * streamer layout with ban and report; everyone else gets a viewer layout with block or unban,
 * report, message and profile. newInstance packs the stream info, chat entry and viewer flag into
 * the arguments. onCreate reads them back, resolves the target userId and checks it against the
 * global banned and reported sets, then onCreateView and onViewCreated inflate and wire the layout
 * that canShowMenu picks. Bundle keys, labels and extra names are rebuilt at run time by companion
 * decode routines, which rely on cipher fields set in the companion init block and on reflective
 * methods cached in RuntimeClassCache.
 */
package co.calvotro.clover.Live.battle

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import co.calvotro.clover.DataModel.BaseUser
import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamFragment
import co.calvotro.clover.Live.LiveStreamReportMenuFragment
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentMenuLiveStreamBannerStreamerBinding
import co.calvotro.clover.databinding.FragmentMenuLiveStreamBannerViewerBinding

import java.lang.reflect.Method
import java.util.Locale

import unnamed.CipherState
import unnamed.FeistelState
import unnamed.LiteralState
import unnamed.RuntimeClassCache

/**
 * Holds the state of one menu instance. The bindings exist only between onCreateView and
 * onDestroyView, while the stream, chat and ban or report flags are fixed in onCreate and read by
 * every click handler.
 */
class LiveStreamBattleBannerMenuFragment : BasicMenuFragment() {

    /**
     * Only one of the two bindings is inflated per view, chosen by canShowMenu; the other stays
     * null, so setup code must use the binding that matches that choice.
     */
    private var streamerBinding: FragmentMenuLiveStreamBannerStreamerBinding? = null
    private var viewerBinding: FragmentMenuLiveStreamBannerViewerBinding? = null

    /**
     * These defaults stay when the arguments lack a value, so later code reads streamInfo and
     * chatObject without null checks.
     */
    private var streamInfo = LiveStreamInfo()
    private var chatObject = LiveChatStreamObject()


    /**
     * A snapshot of the global banned set taken in onCreate; it is not refreshed when a later ban
     * or unban call succeeds.
     */
    private var isBanned = false
    /**
     * True when userId is already in the global reported set; in that case the streamer's report
     * path asks for confirmation first.
     */
    private var reportEnabled = false

    /**
     * Read from the arguments with true as the default; in this class it only decides which user
     * field becomes userId.
     */
    private var isViewer = true

    private var boolCallback: BaseParamCallback<Boolean>? = null
    /**
     * Invoked from the report fragment's callback with this menu's chatObject.
     */
    private var chatCallback: BaseParamCallback<LiveChatStreamObject>? = null
    /**
     * The target of every action; it stays empty until onCreate resolves it.
     */
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fragment keeps the default stream and chat objects and an empty
        // userId.
        val args = arguments ?: return
        val streamInfoKey = arrayOfNulls<Any>(1)
        // The key is rebuilt at run time and must equal the one newInstance writes, or the lookup
        // returns null and the default streamInfo stays.
        decodeLiteral(11, charArrayOf(), true, 1, 260, streamInfoKey)
        // API 33 added the typed getParcelable overload; older versions use the untyped call with
        // a safe cast, so a value of another type yields null instead of throwing.
        val streamInfoArg =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    (streamInfoKey[0] as String).intern(),
                    LiveStreamInfo::class.java
                )
            } else {
                args.getParcelable<Parcelable>(
                    (streamInfoKey[0] as String).intern()
                ) as? LiveStreamInfo
            }
        streamInfoArg?.let { streamInfo = it }

        val chatKey = arrayOfNulls<Any>(1)
        decodeTableLiteral(16, charArrayOf(), 4, chatKey)
        val chatArg =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    (chatKey[0] as String).intern(),
                    LiveChatStreamObject::class.java
                )
            } else {
                args.getParcelable<Parcelable>(
                    (chatKey[0] as String).intern()
                ) as? LiveChatStreamObject
            }
        chatArg?.let { chatObject = it }

        val viewerKey = arrayOfNulls<Any>(1)
        decodeTableLiteral(14, charArrayOf(), 109, viewerKey)
        // A missing key yields true, which sends userId resolution to the userInfo branch unless a
        // chat entry is enabled.
        isViewer = args.getBoolean((viewerKey[0] as String).intern(), true)

        // Resolve userId
        userId = when {
            chatObject.isEnabled -> chatObject.userId
            !isViewer -> streamInfo.details.user.userId
            else -> streamInfo.details.userInfo.userId
        }

        // Ban and report state of the user
        isBanned = Global.getInstance().bannedUserIds.contains(userId)
        reportEnabled = Global.getInstance().reportedUserIds.contains(userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // canShowMenu must give the same answer here and in onViewCreated. It reads only
        // streamInfo, which does not change after onCreate, so the inflated binding and the setup
        // routine match.
        return if (!canShowMenu()) {
            viewerBinding = FragmentMenuLiveStreamBannerViewerBinding.inflate(
                inflater,
                container,
                false
            )
            // The binding was assigned on the line above, so this non-null assertion holds.
            viewerBinding!!.root
        } else {
            streamerBinding = FragmentMenuLiveStreamBannerStreamerBinding.inflate(
                inflater,
                container,
                false
            )
            streamerBinding!!.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!canShowMenu()) {
            setupViewerViews()
        } else {
            setupStreamerViews()
        }
    }

    // --- UI setup
    private fun setupViewerViews() {
        // The label follows the ban snapshot from onCreate: the block text when the user is not
        // banned, the unban text when they are.
        viewerBinding!!.tvViewerBlock.visibility = View.VISIBLE
        if (!isBanned) {
            val banText = arrayOfNulls<Any>(1)
            decodeTableLiteral(5, charArrayOf(), 14, banText)
            viewerBinding!!.tvViewerBlock.text = (banText[0] as String).intern()
        } else {
            val unbanText = arrayOfNulls<Any>(1)
            decodeLiteral(7, charArrayOf(), true, 6, 255, unbanText)
            viewerBinding!!.tvViewerBlock.text = (unbanText[0] as String).intern()
        }
        // ui and click events
        viewerBinding!!.container.setOnClickListener {
            // Tapping the outer container closes the menu and does nothing else.
            dismissFragmentQuiet(
                this
            )
        }

        // Three exclusive cases, checked in order. An already banned user is unbanned. A user
        // reached through an enabled chat entry is banned and their chat removed. Otherwise the
        // stream's user is banned and this viewer leaves the stream.
        viewerBinding!!.tvViewerBlock.setOnClickListener {
            if (isBanned) {
                // The global set changes only inside the success callback, after the response
                // arrives, so isBanned in this instance stays as it was.
                CloverAPI(activityContext).unbanUser(userId, object : ApiCallback {
                    override fun onResponse(response: String) {
                        ApiResponse.parse(response, object : ApiResponseCallback<org.json.JSONObject> {
                            override fun onSuccess(result: org.json.JSONObject?) {
                                Global.getInstance().bannedUserIds.remove(userId)
                            }
                        })
                    }
                })
            } else if (chatObject.isEnabled) {
                CloverAPI(activityContext).banUser(userId, object : ApiCallback {
                    override fun onResponse(response: String) {
                        ApiResponse.parse(response, object : ApiResponseCallback<org.json.JSONObject> {
                            override fun onSuccess(result: org.json.JSONObject?) {
                                Global.getInstance().bannedUserIds.add(userId)
                            }
                        })
                    }
                })
                // The chat entry is removed locally only in guest and battle streams, through the
                // running service; a null service means nothing is removed.
                if (activityContext is LiveStreamActivity &&
                    (streamInfo.isGuestStream || streamInfo.isBattleStream)
                ) {
                    val service: LiveStreamServiceNew? =
                        (activityContext!! as LiveStreamActivity).currentService()
                    if (service != null) {
                        service.removeChat(chatObject)
                    }
                }
            } else {
                // This branch passes a null callback, so the global banned set is not updated on
                // its behalf.
                LiveStreamFragment.Tab.reset()
                CloverAPI(activityContext).banUser(userId, null)
                // leaveStream runs right away and does not wait for the ban response.
                if (activityContext is LiveStreamActivity) {
                    (activityContext!! as LiveStreamActivity).leaveStream()
                }
            }
            // Runs after every branch, so the chat list refreshes even while an API call is still
            // pending.
            if (activityContext is LiveStreamActivity) {
                (activityContext!! as LiveStreamActivity).refreshChat()
            }
            // Removal comes last, after all activity calls, in every branch.
            dismissSelf()
        }

        // Report closes this menu before it adds the report fragment.
        viewerBinding!!.tvViewerReport.setOnClickListener { dismissAndShowReport(this) }

        viewerBinding!!.tvViewerMessage.setOnClickListener { openConversationAndDismiss(this) }

        viewerBinding!!.tvViewerViewProfile.setOnClickListener { openProfile(this) }

        // Starts the entry animation once the listeners are set, passing the item container and
        // the outer container to the base class.
        this.animateMenuIn(viewerBinding!!.itemContainer, viewerBinding!!.container)
    }

    private fun setupStreamerViews() {
        // The moderator grant and revoke entries are always hidden in this menu.
        streamerBinding!!.tvStreamerMod.visibility = View.GONE
        streamerBinding!!.tvStreamerModRevoke.visibility = View.GONE

        // Ban shows only for one chat type per stream kind: type 3 in a guest stream and type 4 in
        // a battle stream. Example: a battle stream with a type 3 chat hides the ban entry.
        val showDismissChatUI = (streamInfo.isGuestStream && chatObject.type == 3) ||
                (streamInfo.isBattleStream && chatObject.type == 4)
        if (showDismissChatUI) {
            streamerBinding!!.tvStreamerBan.visibility = View.VISIBLE
        } else {
            streamerBinding!!.tvStreamerBan.visibility = View.GONE
        }

        streamerBinding!!.rootLayout.setOnClickListener { dismissFragmentQuiet(this) }
        // Both dialog helpers take this fragment and read its fields after they remove it from the
        // fragment manager.
        streamerBinding!!.tvStreamerBan.setOnClickListener { showBanDialog(this) }
        streamerBinding!!.tvStreamerReport.setOnClickListener { showReportDialog(this) }
        animateMenuIn(streamerBinding!!.itemContainer, streamerBinding!!.rootLayout)
    }

    // --- Actions
    private fun dismissFragmentQuiet(fragment: LiveStreamBattleBannerMenuFragment?) {
        fragment!!.dismissSelf()
    }

    private fun dismissAndShowReport(fragment: LiveStreamBattleBannerMenuFragment?) {
        fragment!!.dismissSelf()
        fragment.showReportFragment()
    }

    /**
     * The conversation starts before the menu is removed; openConversation does nothing unless the
     * context is a LiveStreamActivity.
     */
    private fun openConversationAndDismiss(fragment: LiveStreamBattleBannerMenuFragment?) {
        openConversation(fragment!!.activityContext, fragment.userId)
        fragment.dismissSelf()
    }

    /**
     * The menu is removed first, and the dialog then runs on the activity context. If the user is
     * not banned, a confirm dialog calls streamerBan from its positive button. If they already
     * are, a single message dialog appears and no API call is made.
     */
    private fun showBanDialog(fragment: LiveStreamBattleBannerMenuFragment) {
        fragment.dismissSelf()
        if (!fragment.isBanned) {
            // Locale.US keeps the formatting fixed whatever the device locale is; the title's
            // placeholder receives the chat name.
            val title = String.format(
                Locale.US,
                fragment.getString(R.string.live_stream_ban_dialog_title),
                fragment.getChatName()
            )
            val contentArg = arrayOfNulls<Any>(1)
            // The content placeholder is filled with a string rebuilt at run time, not with user
            // data.
            decodeLiteral(4, charArrayOf(), true, 1, 268, contentArg)
            val content = String.format(
                Locale.US,
                fragment.getString(R.string.live_stream_ban_dialog_content),
                (contentArg[0] as String).intern()
            )
            GlobalDialogs.getInstance().showConfirmDialog(
                fragment.activityContext,
                title,
                content,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    fragment.streamerBan()
                }
            )
            // The early return keeps the already-banned message from also showing.
            return
        }
        val message = arrayOfNulls<Any>(1)
        decodeLiteral(33, charArrayOf(), false, 21, 246, message)
        GlobalDialogs.getInstance().showMessageDialog(
            fragment.activityContext,
            (message[0] as String).intern()
        )
    }

    /**
     * Users already in the reported set get a confirm step; everyone else goes straight to the
     * report fragment. Either way the menu is removed first.
     */
    private fun showReportDialog(fragment: LiveStreamBattleBannerMenuFragment) {
        fragment.dismissSelf()
        if (fragment.reportEnabled) {
            val title = String.format(
                Locale.US,
                fragment.getString(R.string.live_stream_report_dialog_title),
                fragment.getChatName()
            )
            GlobalDialogs.getInstance().showDialog(
                fragment.activityContext,
                title,
                fragment.getString(R.string.live_stream_report_dialog_content),
                fragment.getString(R.string.YES),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    fragment.showReportFragment()
                }
            )
            return
        }
        fragment.showReportFragment()
    }

    /**
     * SINGLE_TOP reuses the profile screen if it is already on top instead of stacking a copy, and
     * userId travels under a key rebuilt at run time. Unlike the other actions, this one starts
     * through requireContext, which throws if the fragment is detached.
     */
    private fun openProfile(fragment: LiveStreamBattleBannerMenuFragment?) {
        val extraKey = arrayOfNulls<Any>(1)
        val intent = Intent(fragment!!.activityContext, OthersProfileActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        decodeLiteral(7, charArrayOf(), false, 1, 259, extraKey)
        intent.putExtra(
            (extraKey[0] as String).intern(),
            fragment.userId
        )
        fragment.requireContext().startActivity(intent)
        fragment.dismissSelf()
    }


    // --- Networking
    private fun streamerBan() {
        // Uses ApiResponse.handle with the activity context, while the viewer paths call
        // ApiResponse.parse. Only onSuccess adds userId to the banned set.
        val api = CloverAPI(activityContext)
        api.banUser(userId) { response: String ->
            ApiResponse.handle(activityContext, response, object : ApiResponseCallback<org.json.JSONObject> {
                override fun onSuccess(result: org.json.JSONObject?) {
                    Global.getInstance().bannedUserIds.add(userId)
                }
            })
        }
    }

    // --- Reporting helper
    private fun showReportFragment() {
        // Adds the report fragment over android.R.id.content with an empty tag and puts the
        // transaction on the back stack, so Back removes it. Any failure, such as a null or
        // non-AppCompat activityContext, is printed and the report does not show.
        try {
            val fragment = LiveStreamReportMenuFragment.newInstance(userId, streamInfo, chatObject, true)
            fragment.setCallback(object : BaseParamCallback<LiveChatStreamObject> {
                // Forwards this menu's chatObject, not the data argument, to chatCallback; nothing
                // happens when no callback was set.
                override fun onCallback(data: LiveChatStreamObject) {
                    chatCallback?.onResult(chatObject)
                }
            })
            (activityContext!! as AppCompatActivity)
                .supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment as Fragment, "")
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be set before the report flow finishes, since the callback is read only at that moment.
     */
    fun setChatCallback(callback: BaseParamCallback<LiveChatStreamObject>) {
        chatCallback = callback
    }

    fun setBoolCallback(callback: BaseParamCallback<Boolean>) {
        boolCallback = callback
    }

    /**
     * The name comes from chatObject itself, using its chat key, and fills the ban and report
     * dialog titles.
     */
    private fun getChatName(): String {
        return chatObject.decodeChatName(chatObject.getChatKey(), 14, "")
    }

    /**
     * True only for the host of a guest or battle stream. Example: the host of a plain stream gets
     * false and sees the viewer layout.
     */
    private fun canShowMenu(): Boolean {
        return streamInfo.isHost && (streamInfo.isGuestStream || streamInfo.isBattleStream)
    }

    /**
     * Removes this fragment with a plain commit. Failures are caught and ignored, including a null
     * activity or a commit after the state is saved, so a second or late call has no other effect.
     */
    private fun dismissSelf() {
        try {
            (activityContext!! as AppCompatActivity)
                .supportFragmentManager
                .beginTransaction()
                .remove(this as Fragment)
                .commit()
        } catch (_: Exception) {
        }
    }

    /**
     * The bindings are dropped along with the view; the click handlers that assert non-null
     * bindings only run while the view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        streamerBinding = null
        viewerBinding = null
    }

    /**
     * Holds decoding state shared by instance and companion code; the init block fills it once
     * when the companion is first loaded, before any decode call.
     */
    companion object {
        private var cipherTable = CharArray(0)
        private var cipherMask = '\u0000'
        private var cipherKey = 0
        /**
         * Byte arrays that decodeBytes and decodeByteName read as successive key increments.
         */
        val keyBytes = ByteArray(0x0)
        val companionKeyBytes = ByteArray(0x0)
        /**
         * The source of the Feistel subkeys; decodeIntLiteral maps each entry through a cached
         * reflective method before it is used.
         */
        private val keyInts = IntArray(0x0)

        init {
            initCipher()
        }

        /**
         * Writes the three arguments under keys that onCreate reads back with other decode
         * routines. The lengths 11, 16 and 14 match on both sides, and the rebuilt strings must be
         * equal for the arguments to survive. A null streamInfo or chatObject is stored as null,
         * and onCreate then keeps its defaults.
         */
        fun newInstance(
            isViewer: Boolean,
            streamInfo: LiveStreamInfo?,
            chatObject: LiveChatStreamObject?
        ): LiveStreamBattleBannerMenuFragment {
            val args = Bundle()
            val streamInfoKey = arrayOfNulls<Any>(1)
            decodeIntLiteral(intArrayOf(), 11, streamInfoKey)
            // The cast requires LiveStreamInfo to be Parcelable; a non-null value of another type
            // throws ClassCastException.
            args.putParcelable((streamInfoKey[0] as String).intern(), streamInfo as Parcelable?)
            val chatKey = arrayOfNulls<Any>(1)
            decodeIntLiteral(intArrayOf(), 16, chatKey)
            args.putParcelable((chatKey[0] as String).intern(), chatObject as Parcelable?)
            val viewerKey = arrayOfNulls<Any>(1)
            decodeIntLiteral(intArrayOf(), 14, viewerKey)
            args.putBoolean((viewerKey[0] as String).intern(), isViewer)
            val fragment = LiveStreamBattleBannerMenuFragment()
            fragment.arguments = args
            return fragment
        }

        // The ban callbacks' view of the menu: the user it is about and its context.
        fun getBattleKey(fragment: LiveStreamBattleBannerMenuFragment): String = fragment.userId

        fun getFragmentContext(fragment: LiveStreamBattleBannerMenuFragment) = fragment.activityContext

        /**
         * Returns the fragment's own field, so callers see and can change the live stream info of
         * the menu.
         */
        fun getStreamInfo(fragment: LiveStreamBattleBannerMenuFragment): LiveStreamInfo = fragment.streamInfo

        /**
         * Delegates to streamInfo.getBattle on each call.
         */
        fun getBattleController(fragment: LiveStreamBattleBannerMenuFragment) = fragment.streamInfo.getBattle()

        // "Message" in a banner menu (this one and LiveStreamBannerMenuFragment): the conversation with the user.
        fun openConversation(activityContext: Context?, userId: String) {
            // Only userId is set on the new user object, which the conversation screen receives as
            // a Parcelable extra.
            var user: BaseUser = ActivityUser()
            user.userId = userId
            val extraKey = arrayOfNulls<Any>(1)
            val intent = Intent(activityContext, ConversationActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            decodeLiteral(4, charArrayOf(), true, 3, 255, extraKey)
            intent.putExtra(
                (extraKey[0] as String).intern(),
                user as Parcelable
            )
            // Outside a LiveStreamActivity the intent is built but never started.
            if (activityContext is LiveStreamActivity) {
                (activityContext!! as LiveStreamActivity).startActivity(intent)
            }
        }

        // Decodes a literal stored as int blocks with a 16-round Feistel scheme
        private fun decodeIntLiteral(
            rawValues: IntArray,
            stringLength: Int,
            buildString: Array<Any?>
        ) {
            // FeistelState carries the two block halves and the block position; a reflective call
            // at the end of each block moves the position on.
            val state = FeistelState()
            val block = CharArray(4)
            // Each raw int yields two 16-bit chars, so the buffer holds twice the input count; the
            // final string keeps only stringLength of them.
            val chars = CharArray(rawValues.size * 2)
            var firstKey = keyInts
            val firstMapped = IntArray(firstKey.size)
            // Each key word passes through a cached static int-to-int method before use; the same
            // mapping runs twice, once for each key copy.
            for (i in 0 until firstKey.size) {
                firstMapped[i] = try {
                    // The method is resolved once by class id, stored under a fixed cache id, and
                    // reused by later calls.
                    var method = RuntimeClassCache.methodCache.get(343352785)
                    if (method == null) {
                        method = (RuntimeClassCache.loadClass(1634, 60460.toChar(), 64) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        RuntimeClassCache.methodCache.put(343352785, method)
                    }
                    (method as Method).invoke(null, firstKey[i]) as Int
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the caller sees the invoked method's own
                    // exception.
                    throw e.cause ?: e
                }
            }
            firstKey = firstMapped
            val keyLength = firstKey.size
            val subkeys = IntArray(keyLength)
            var secondKey = keyInts
            val secondMapped = IntArray(secondKey.size)
            var index = 0
            while (index < secondKey.size) {
                secondMapped[index] = try {
                    var method = RuntimeClassCache.methodCache.get(343352785)
                    if (method == null) {
                        method = (RuntimeClassCache.loadClass(1634, 60460.toChar(), 64) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        RuntimeClassCache.methodCache.put(343352785, method)
                    }
                    (method as Method).invoke(null, secondKey[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
            }
            secondKey = secondMapped
            // Only the second mapped copy becomes the subkey array; the first copy only supplies
            // its length.
            System.arraycopy(secondKey, 0, subkeys, 0, keyLength)
            state.index = 0
            while (state.index < rawValues.size) {
                // Two ints form one 64-bit block: each is split into high and low 16 bits, then
                // rejoined as the left and right 32-bit halves.
                block[0] = (rawValues[state.index] shr 16).toChar()
                block[1] = rawValues[state.index].toChar()
                block[2] = (rawValues[state.index + 1] shr 16).toChar()
                block[3] = rawValues[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey brackets each block, once before the rounds and again after the block
                // is written out.
                FeistelState.reverseKey(subkeys)
                // In each of sixteen rounds, left is XORed with a subkey and fed to the round
                // function. The reflective call then combines that result with the state into the
                // new right half, and the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val next = try {
                        var method = RuntimeClassCache.methodCache.get(172641193)
                        if (method == null) {
                            val cls = RuntimeClassCache.loadClass(632, 3788.toChar(), 44) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeByteName(1, -1, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            RuntimeClassCache.methodCache.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs the halves with subkeys 16 and 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // Splits the halves back into four 16-bit chars in the same high-then-low order
                // used when reading.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reverseKey(subkeys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The loop has no other increment, so this call is what moves state.index to the
                // next block.
                try {
                    var method = RuntimeClassCache.methodCache.get(-1149249803)
                    if (method == null) {
                        val cls = RuntimeClassCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeByteName(0, -1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        RuntimeClassCache.methodCache.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chars beyond stringLength are padding and are cut off here.
            buildString[0] = String(chars, 0, stringLength)
        }

        // Builds a method name from the companion key bytes
        private fun decodeByteName(first: Byte, second: Byte, count: Short, result: Array<Any?>) {
            // Produces count*3+1 bytes. The first is a base value adjusted by first, and each
            // later one adds the next companion key byte. Reading starts at second+5, because
            // index is incremented before use. Example: count 2 gives 7 bytes.
            val bytes = companionKeyBytes
            var index = second + 4
            var key = 106 - first * 3
            val length = count * 3 + 1
            val decoded = ByteArray(length)
            var i = 0
            while (true) {
                index++
                decoded[i] = key.toByte()
                if (++i == length) {
                    // The bytes are read as ISO-8859-1, so each byte becomes exactly one char.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // The sum is kept as an Int and truncated only when stored as a byte, so values
                // past 127 wrap.
                key = bytes[index] + key
            }
        }

        /**
         * Must run before decodeLiteral and decodeTableLiteral, which read cipherKey, cipherMask
         * and cipherTable; the companion init block calls it.
         */
        internal fun initCipher() {
            cipherKey = 1932100864 - 179
            cipherMask = '\uaa82'
            cipherTable = charArrayOf()
        }

        // Decodes a literal by per-character mixing, rotation and optional reversal
        private fun decodeLiteral(
            length: Int,
            data: CharArray,
            reverse: Boolean,
            shift: Int,
            mask: Int,
            result: Array<Any?>
        ) {
            // LiteralState holds the current index, char and shift; the reflective call at the end
            // of each pass advances the index.
            val state = LiteralState()
            var plain = CharArray(length)

            state.index = 0
            while (state.index < length) {
                // Each char is offset by mask and then replaced by the cached static method's
                // result, given the offset char and cipherKey.
                state.current = data[state.index]
                plain[state.index] = (mask + state.current.code).toChar()
                val position = state.index
                val shifted = plain[position]
                val mixed = try {
                    var method = RuntimeClassCache.methodCache.get(1741952746)
                    if (method == null) {
                        method = (RuntimeClassCache.loadClass(1739, 1012.toChar(), 62) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClassCache.methodCache.put(1741952746, method)
                    }
                    (method as Method).invoke(null, shifted.code, cipherKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                plain[position] = mixed
                // The loop has no other increment, so this call is what moves state.index forward.
                try {
                    var method = RuntimeClassCache.methodCache.get(1215437583)
                    if (method == null) {
                        val cls = RuntimeClassCache.loadClass(1540, 30485.toChar(), 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        RuntimeClassCache.methodCache.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by shift. Example: length 5, shift 2 and "abcde" copy temple[2..4] to
            // the front and temple[0..1] to the end, giving "cdeab".
            if (shift > 0) {
                state.shift = shift
                val temple = CharArray(length)
                System.arraycopy(plain, 0, temple, 0, length)
                System.arraycopy(temple, 0, plain, length - state.shift, state.shift)
                System.arraycopy(temple, state.shift, plain, 0, length - state.shift)
            }
            // Writes the chars back to front into a new array, with the same reflective call
            // stepping the index. Example: "cdeab" becomes "baedc".
            if (reverse) {
                val swap = CharArray(length)

                state.index = 0
                while (state.index < length) {
                    swap[state.index] = plain[length - state.index - 1]
                    try {
                        var method = RuntimeClassCache.methodCache.get(1215437583)
                        if (method == null) {
                            val cls = RuntimeClassCache.loadClass(1540, 30485.toChar(), 1) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            RuntimeClassCache.methodCache.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                plain = swap
            }
            result[0] = String(plain)
        }

        // Decodes a literal with a pairwise substitution over the cipher table
        private fun decodeTableLiteral(length: Int, data: CharArray, key: Byte, result: Array<Any?>) {
            // CipherState carries the pair position, the two chars and their rows and columns,
            // which the reflective helpers fill in.
            val state = CipherState()
            var table = cipherTable
            val mapped = CharArray(table.size)
            var i = 0
            // Every table char and the mask go through the same cached char mapping, and the
            // mapped mask then gives the grid width.
            while (i < table.size) {
                mapped[i] = try {
                    var method = RuntimeClassCache.methodCache.get(1380883970)
                    if (method == null) {
                        val cls = RuntimeClassCache.loadClass(1260, 8618.toChar(), 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0x27, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        RuntimeClassCache.methodCache.put(1380883970, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i++
            }
            table = mapped
            val widthChar = try {
                var method = RuntimeClassCache.methodCache.get(1380883970)
                if (method == null) {
                    val cls = RuntimeClassCache.loadClass(1260, 8618.toChar(), 1) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0x27, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    RuntimeClassCache.methodCache.put(1380883970, method)
                }
                (method as Method).invoke(null, cipherMask.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = widthChar.code
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one unpaired last char, which is only shifted down by key; the
            // pairs then cover the even prefix. Example: length 5 decodes index 4 alone and pairs
            // 0-1 and 2-3.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (data[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // Lengths 0 and 1 skip the pair loop.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Equal chars are not looked up in the table; both are just shifted down by
                    // key.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - key).toChar()
                        decoded[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // The cached helper locates the pair in the width-wide grid, sets rows and
                        // columns in state, and returns a column to compare with the second char's
                        // column.
                        val column = try {
                            var method = RuntimeClassCache.methodCache.get(1756549893)
                            if (method == null) {
                                val cls = RuntimeClassCache.loadClass(1543, 49388.toChar(), 39) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 0x1f, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                RuntimeClassCache.methodCache.put(1756549893, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first index comes from another cached helper, and the
                        // second is the plain row*width+column position.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = RuntimeClassCache.methodCache.get(1281391569)
                                if (method == null) {
                                    val cls = RuntimeClassCache.loadClass(1543, 49388.toChar(), 39) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(0, 0, 0x20, name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    RuntimeClassCache.methodCache.put(1281391569, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Steps by two, so each pass handles one pair.
                    state.index += 2
                }
            }
            // The last step XORs every decoded char with a fixed value, including the odd tail
            // char.
            for (k in 0 until length) {
                decoded[k] = (decoded[k].code xor 0x359a).toChar()
            }
            result[0] = String(decoded)
        }

        // Builds a method name from the key bytes
        private fun decodeBytes(start: Short, count: Short, offset: Byte, decoded: Array<Any?>) {
            // Reading starts at start*3+4; size is 1-count*2, so count 0 yields a one-byte name.
            var index = start * 3 + 4
            val bytes = keyBytes
            var key = 104 - offset
            val size = 1 - count * 2
            val result = ByteArray(size)
            var i = 0
            while (true) {
                val next = i + 1
                // Each byte stores the running key truncated to 8 bits before the next key byte is
                // added; the result is read as ISO-8859-1.
                result[i] = key.toByte()
                if (next == size) {
                    decoded[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                key += bytes[index]
                index++
                i = next
            }
        }

    }
}
