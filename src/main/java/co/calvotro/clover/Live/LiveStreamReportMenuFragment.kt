/*
 * Shows a popup menu for a live stream in one of two modes, picked by a boolean argument: a short
 * block-or-report menu, or a list of report reasons. newInstance packs a user id, a
 * LiveStreamInfo, a LiveChatStreamObject and the mode flag into the arguments Bundle. onCreateView
 * reads them back into fields and inflates the layout for the mode, and onViewCreated binds click
 * listeners and animates the menu in. Clicks call CloverAPI to block, unblock or report, then ask
 * the host LiveStreamActivity to refresh or drop chat messages, and remove the fragment. Bundle
 * keys, labels and toast text are built at run time by companion routines that share static key
 * state set once in the companion's init block.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global

import java.lang.reflect.Method

import unnamed.CipherState
import unnamed.DecodeState
import unnamed.ReflectionCache

/*
    Shows an in-app popup menu to report or block a live stream
 */

class LiveStreamReportMenuFragment: BasicMenuFragment() {
    /**
     * Holds whichever layout onCreateView inflated; the two modes use different layouts with
     * different child views.
     */
    private lateinit var rootView: View
    /**
     * Full-screen backdrop of the menu; in both modes a tap on it dismisses, and it is passed with
     * itemContainer to animateMenuIn.
     */
    private lateinit var menuContainer: RelativeLayout
    private lateinit var itemContainer: LinearLayout
    /**
     * Stays null unless setCallback is called; report() invokes it with the chat object, and only
     * when the host is a LiveStreamActivity and the stream info marks the user as host or
     * moderator.
     */
    private var callback: BaseParamCallback<LiveChatStreamObject>? = null

    // live stream menu buttons
    private lateinit var tvMenuTitle:        AppCompatTextView
    /**
     * These reason rows are assigned only in the live-stream branch of onCreateView; reading them
     * in the other mode throws UninitializedPropertyAccessException.
     */
    private lateinit var tvMenuUnderage:     AppCompatTextView
    private lateinit var tvMenuNudity:       AppCompatTextView
    private lateinit var tvMenuOffensive:    AppCompatTextView
    private lateinit var tvMenuIllegalAct:   AppCompatTextView
    private lateinit var tvMenuCancel:       AppCompatTextView

    // stream menu buttons
    private lateinit var tvMenuBlock:        AppCompatTextView
    /**
     * Assigned only in the block/report branch, so they must not be touched when isLiveStream is
     * true.
     */
    private lateinit var tvMenuReport:       AppCompatTextView

    // more live stream report reasons
    private lateinit var tvMenuSpammer:      AppCompatTextView
    /**
     * Extra reason rows, bound like the others to report() with codes 5 and 4 in reverse order of
     * their fields.
     */
    private lateinit var tvMenuScammer:      AppCompatTextView

    /**
     * Selects layout and listener set; it stays false when the argument is absent, which gives the
     * block/report menu.
     */
    private var isLiveStream    = false
    /**
     * Id of the user to block or unblock and the value looked up in Global's blockedUsers; empty
     * when no argument was given.
     */
    private var streamId        = ""
    /**
     * Both objects start as fresh defaults and are replaced only when the Bundle holds a non-null
     * value of the right type.
     */
    private var streamInfo      = LiveStreamInfo()
    private var chatObject      = LiveChatStreamObject()

    /**
     * Reads the arguments first so isLiveStream is known before choosing which layout to inflate;
     * without arguments every field keeps its default.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            // Each key comes from a routine that writes its result into slot 0 of a one-element
            // array; the string is interned before being used as a Bundle key.
            var out = arrayOfNulls<Any>(1)
            decodeChars((ViewConfiguration.getTouchSlop() shr 8).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                -1861455483 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), out)
            // Missing key gives the empty string, not null, so streamId is never null.
            streamId = it.getString((out[0] as String).intern(), "")

            out = arrayOfNulls(1)
            // From API 33 the typed getParcelable overload is used; older releases use the untyped
            // call plus a safe cast, so a value of another type yields null rather than an
            // exception.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                decodeIndexed(null, null, byteArrayOf(), 127 - (ViewConfiguration.getJumpTapTimeout() shr 16), out)
                it.getParcelable((out[0] as String).intern(), LiveStreamInfo::class.java)
            } else {
                decodeIndexed(null, null, byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0', 0, 0), out)
                it.getParcelable<Parcelable>((out[0] as String).intern()) as? LiveStreamInfo
            }
            // A null or wrongly typed value leaves the default LiveStreamInfo in place.
            if (info != null) streamInfo = info

            out = arrayOfNulls(1)
            val chat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                decodeChars((((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7947).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(), ViewConfiguration.getPressedStateDuration() shr 16, out)
                it.getParcelable((out[0] as String).intern(), LiveChatStreamObject::class.java)
            } else {
                val complexToFloat = TypedValue.complexToFloat(0)
                decodeChars(((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 7947).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(), View.resolveSizeAndState(0, 0, 0), out)
                it.getParcelable<Parcelable>((out[0] as String).intern()) as? LiveChatStreamObject
            }
            // Same fallback as for the stream info: only a non-null result replaces the default
            // chat object.
            if (chat != null) chatObject = chat

            out = arrayOfNulls(1)
            decodeChars((13319 - (android.os.Process.myPid() shr 22)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) - 2000022347, out)
            // Defaults to false, so a Bundle built with a null isLiveStream (which skips
            // putBoolean) opens the block/report menu.
            isLiveStream = it.getBoolean((out[0] as String).intern(), false)
        }

        // Each branch assigns only the views its layout contains, and bindViews touches only that
        // same set.
        return if (isLiveStream) {
            rootView = inflater.inflate(R.layout.fragment_report_menu, container, false)
            // The !! makes a layout without this id fail at once with a NullPointerException
            // instead of later.
            menuContainer = rootView.findViewById<RelativeLayout>(R.id.menu_container)!!
            itemContainer = rootView.findViewById<LinearLayout>(R.id.item_container)!!

            tvMenuTitle         = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_title)!!

            tvMenuUnderage      = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_underage)!!
            tvMenuNudity        = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_nudity)!!
            tvMenuOffensive     = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_offensive)!!

            tvMenuSpammer       = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_spammer)!!
            tvMenuScammer       = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_scammer)!!
            tvMenuIllegalAct    = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_illegal_act)!!

            tvMenuCancel        = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_cancel)!!

            rootView
        } else {
            // Non-live mode uses its own layout with just the block and report rows.
            rootView = inflater.inflate(R.layout.fragment_live_stream_report_menu, container, false)
            menuContainer = rootView.findViewById<RelativeLayout>(R.id.menu_container)!!
            itemContainer = rootView.findViewById<LinearLayout>(R.id.item_container)!!

            tvMenuBlock  = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_block)!!
            tvMenuReport = rootView.findViewById<AppCompatTextView>(R.id.tv_menu_report)!!

            rootView
        }
    }

    /**
     * Listeners are bound before the open animation starts, so the menu reacts to taps while it is
     * still animating.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()

        animateMenuIn(itemContainer, menuContainer)
    }

    /**
     * Branches on the same flag as onCreateView, so only views that were assigned are read here.
     */
    private fun bindViews() {
        if (isLiveStream) {
            // The title text depends on whether the chat object marks the user as stream owner or
            // admin; each text is produced by a different routine.
            tvMenuTitle.text = if (chatObject.isStreamOwnerOrAdmin) {
                val out = arrayOfNulls<Any>(1)
                decodeIndexed(null, null, byteArrayOf(), Color.argb(0, 0, 0, 0) + 127, out)
                (out[0] as String).intern()
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeChars((((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18974).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(), -16777216 - Color.rgb(0, 0, 0), out)
                (out[0] as String).intern()
            }
            // The offensive row is hidden in this menu, so its listener only fires if the row is
            // made visible elsewhere.
            tvMenuOffensive.visibility = View.GONE

            menuContainer.setOnClickListener { dismissMenu() }

            // Reason codes passed to report: underage 1, nudity 2, offensive 3, spammer 4, scammer
            // 5, illegal act 6; they go unchanged to CloverAPI.
            tvMenuUnderage.setOnClickListener { report(1) }
            tvMenuOffensive.setOnClickListener { report(3) }

            tvMenuNudity.setOnClickListener { report(2) }
            tvMenuSpammer.setOnClickListener { report(4) }
            tvMenuScammer.setOnClickListener { report(5) }

            tvMenuIllegalAct.setOnClickListener { report(6) }
            tvMenuCancel.setOnClickListener { dismissMenu() }
        } else {
            // The block row's label records whether streamId is already in the blocked list, and
            // onBlockClicked reads this label back to choose between blocking and unblocking.
            if (Global.getInstance().blockedUsers.contains(streamId)) {
                val minVolume = AudioTrack.getMinVolume()
                val out = arrayOfNulls<Any>(1)
                decodeIndexed(null, null, byteArrayOf(),
                    (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 127, out)
                tvMenuBlock.text = (out[0] as String).intern()
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeIndexed(null, null, byteArrayOf(), View.resolveSize(0, 0) + 127, out)
                tvMenuBlock.text = (out[0] as String).intern()
            }

            // Tapping the backdrop closes the menu without any request.
            menuContainer.setOnClickListener { dismissMenu() }
            tvMenuBlock.setOnClickListener { onBlockClicked() }
            // Report opens a second copy of this fragment in live-stream mode instead of reporting
            // directly.
            tvMenuReport.setOnClickListener { openReportMenu() }
        }
    }

    /**
     * Chooses the action by comparing the current label with a freshly produced string, so the
     * labels set in bindViews and this comparison must stay in step, or every click falls through
     * to unblock.
     */
    private fun onBlockClicked() {
        val text = tvMenuBlock.text
        val out = arrayOfNulls<Any>(1)
        decodeIndexed(null, null, byteArrayOf(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128, out)
        if (text == (out[0] as String).intern()) {
            // Owners and admins block the chat user from chatObject; anyone else blocks streamId
            // and leaves the stream.
            if (chatObject.isStreamOwnerOrAdmin) {
                blockViewer()
            } else {
                blockUser()
            }
        } else {
            // Unblocks streamId; the local blocked list is only updated when the server responds.
            unblockUser(streamId)
        }

        // The refresh runs right after the request is sent, not after its response, and only when
        // the host is a LiveStreamActivity.
        if (mContext is LiveStreamActivity) {
            (mContext!! as LiveStreamActivity).refreshStream()
            (mContext!! as LiveStreamActivity).refreshChat()
        }

        // The menu closes whichever action was taken.
        dismissMenu()
    }

    // Opens this menu again in live stream mode on top of the activity content
    private fun openReportMenu() {
        // The current menu is removed first, then a new instance with isLiveStream true and the
        // same stream data is added over the activity's content view.
        dismissMenu()

        // Nothing opens when the context is not a LiveStreamActivity; the back-stack entry lets
        // Back close the new menu.
        if (mContext is LiveStreamActivity) {
            (mContext!! as LiveStreamActivity).supportFragmentManager.beginTransaction()
                .add(android.R.id.content, newInstance(streamId, streamInfo, chatObject, true), "")
                .addToBackStack(null).commit()
        }
    }

    /**
     * Refreshes the tab, then sends the block with a null callback, so the response is ignored,
     * and leaves the stream at once.
     */
    private fun blockUser() {
        LiveStreamFragment.Tab.refresh()
        CloverAPI(mContext).blockUser(streamId, null)

        if (mContext is LiveStreamActivity) {
            (mContext!! as LiveStreamActivity).leaveStream()
        }
    }

    /**
     * Repeats the owner-or-admin check, so calling it for another user does nothing.
     */
    private fun blockViewer() {
        if (chatObject.isStreamOwnerOrAdmin) {
            // The menu is dismissed only when ApiResponse.parse reports success; any other
            // response leaves the menu open.
            CloverAPI(mContext).blockUser(chatObject.userId, object : ApiCallback {
                override fun onResponse(response: String) {
                    ApiResponse.parse(response, object : ApiResponseCallback<org.json.JSONObject> {
                        override fun onSuccess(response: org.json.JSONObject?) {
                            dismissMenu()
                        }
                    })
                }
            })

            // The chat message is removed locally as soon as the request is sent, and only for
            // hosts or moderators per the stream info.
            if (mContext is LiveStreamActivity) {
                if (streamInfo.isHost || streamInfo.isModerator) {
                    (mContext!! as LiveStreamActivity).streamService?.removeChatMessage(chatObject)
                }
            }
        }
    }

    /**
     * Removes the id from the local blocked list whenever a response arrives; the response body is
     * not checked.
     */
    private fun unblockUser(userId: String) {
        CloverAPI(mContext).unblockUser(userId, object : ApiCallback {
            override fun onResponse(response: String) {
                Global.getInstance().blockedUsers.remove(userId)
            }
        })
    }

    /**
     * Chat-user details win over stream details: chatInfoPresent is tested first, so when both are
     * complete the chat user is reported and the stream is not. If neither set is complete, no
     * request is sent and no toast shown. Example: streamInfo.isLive false, streamId "s",
     * chatObject userName "a" and userId "7" gives reportChatUser("s", "7", reason).
     */
    private fun report(reason: Int) {
        // The not-live branches send the same requests as the live ones but do not remove the chat
        // message from the stream service.
        if (!streamInfo.isLive) {
            if (chatInfoPresent()) {
                CloverAPI(mContext).reportChatUser(streamInfo.streamId, chatObject.userId, reason, null)
                showToastAndDismiss()
            } else if (streamInfoPresent()) {
                LiveStreamFragment.Tab.refresh()
                CloverAPI(mContext).reportStream(streamInfo.streamId, streamInfo.authorObject.username, reason, null)
                showToastAndDismiss()
            }
        } else if (chatInfoPresent()) {
            CloverAPI(mContext).reportChatUser(streamInfo.streamId, chatObject.userId, reason, null)
            showToastAndDismiss()
            if (mContext is LiveStreamActivity) {
                (mContext!! as LiveStreamActivity).streamService?.removeChatMessage(chatObject)
            }
        } else if (streamInfoPresent()) {
            // Refreshes the tab before sending the stream report, in the same order as the
            // not-live branch.
            LiveStreamFragment.Tab.refresh()
            CloverAPI(mContext).reportStream(streamInfo.streamId, streamInfo.authorObject.username, reason, null)
            showToastAndDismiss()
            if (mContext is LiveStreamActivity) {
                (mContext!! as LiveStreamActivity).streamService?.removeChatMessage(chatObject)
            }
        }

        // After the request, hosts and moderators get a second step that updates chat state;
        // inside a LiveStreamActivity other users get nothing more here, while outside one the
        // menu is always removed.
        if (mContext is LiveStreamActivity) {
            if (streamInfo.isHost || streamInfo.isModerator) {
                // A hidden chat object is made visible again: the flag is cleared, its id leaves
                // the shared hidden set, the callback and service get the updated object, and the
                // menu closes.
                if (chatObject.isHidden) {
                    chatObject.isHidden = false
                    Global.getInstance().liveStreamHelper.hiddenUserIds.remove(chatObject.userId)
                    callback?.onCallback(chatObject)
                    (mContext!! as LiveStreamActivity).streamService?.updateChatMessage(chatObject)
                    dismissMenu()
                    return
                }
                // For a visible chat object the callback fires and stream and chat are refreshed;
                // the return skips the final dismiss, which showToastAndDismiss has already done
                // when a request was sent.
                callback?.onCallback(chatObject)
                (mContext!! as LiveStreamActivity).refreshStream()
                (mContext!! as LiveStreamActivity).refreshChat()
                return
            }
        } else {
            dismissMenu()
        }
    }

    /**
     * trim() makes whitespace-only values count as missing; all three must be non-blank to report
     * a chat user.
     */
    private fun chatInfoPresent(): Boolean {
        return streamInfo.streamId.trim().isNotEmpty()
                && chatObject.userName.trim().isNotEmpty()
                && chatObject.userId.trim().isNotEmpty()
    }

    /**
     * Needs the stream id, the stream's userId and the author's username all non-blank, even
     * though reportStream itself is given only the id and username.
     */
    private fun streamInfoPresent(): Boolean {
        return streamInfo.streamId.trim().isNotEmpty()
                && streamInfo.userId.trim().isNotEmpty()
                && streamInfo.authorObject.username.trim().isNotEmpty()
    }

    /**
     * Shows a long toast, then closes the menu; used only after a report request has been sent.
     */
    private fun showToastAndDismiss() {
        val out = arrayOfNulls<Any>(1)
        decodeIndexed(null, null, byteArrayOf(), 127 - View.getDefaultSize(0, 0), out)
        Toast.makeText(mContext, (out[0] as String).intern(), Toast.LENGTH_LONG).show()

        dismissMenu()
    }

    /**
     * Must be set before a report click for the host to be notified; it replaces any earlier
     * callback.
     */
    fun setCallback(callback: BaseParamCallback<LiveChatStreamObject>) {
        this.callback = callback
    }

    /**
     * Expects mContext to be an AppCompatActivity; a null context or another type throws inside
     * the try and is only printed. commit() schedules the removal rather than running it at once.
     */
    private fun dismissMenu() {
        try {
            (mContext!! as AppCompatActivity).supportFragmentManager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Companion routines produce every Bundle key, label and toast text used by the fragment,
     * sharing the static state below.
     */
    companion object {
        /**
         * XORed into each stored key in both char routines before it is mixed into an output
         * character.
         */
        private const val KEY_MASK = -0x31CBD889FEE4775L

        /**
         * Byte source read by decodeMethodName when it builds names longer than one byte.
         */
        @JvmField
        val methodNameBytes = byteArrayOf()

        /**
         * Byte source read the same way by decodeCompanionMethodName.
         */
        @JvmField
        val companionMethodNameBytes = byteArrayOf()

        /**
         * Shared mutable state read by decodeIndexed and decodeChars; it is set only by
         * initDecoderKeys.
         */
        private var useByteInput = false
        private var useCharInput = false
        /**
         * When non-null, decodeIndexed first maps each entry through a reflective call before
         * indexing into it.
         */
        private var charTable: CharArray? = null
        private var offsetSeed = 0
        private var longKey = 0L
        private var charKey = '\u0000'
        private var intKey = 0

        /**
         * Keys used only by decodeArgumentKey, so the argument keys written in newInstance use a
         * separate key set from decodeChars.
         */
        private val companionLongKey = -224262475958077301L
        private val companionCharKey = '\ub88b'
        private val companionIntKey = 373218029

        /**
         * Runs when the companion is first used, so the shared state is set before any routine of
         * the companion runs.
         */
        init {
            initDecoderKeys()
        }

        /**
         * Internal, so it can be re-run from the module to reset all shared state to these values.
         */
        internal fun initDecoderKeys() {
            useByteInput = true
            useCharInput = true
            charTable = charArrayOf()
            offsetSeed = 434479404
            longKey = -224262475958077301L
            charKey = '\uc873'
            intKey = 1611774091
        }

        // The chat user the menu was opened for.
        fun viewerOf(fragment: LiveStreamReportMenuFragment): LiveChatStreamObject = fragment.chatObject

        /**
         * Every parameter has a default, so newInstance() alone builds an empty non-live menu.
         */
        fun newInstance(
            streamId: String = "",
            streamInfo: LiveStreamInfo? = null,
            chatObject: LiveChatStreamObject? = null,
            isLiveStream: Boolean? = false
        ): LiveStreamReportMenuFragment {
            // Each value is stored under a key that decodeArgumentKey writes into the slot array,
            // interned like the keys read in onCreateView.
            val bundle = Bundle()

            var out = arrayOfNulls<Any>(1)
            decodeArgumentKey((ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                charArrayOf(), charArrayOf(), 161647803 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(), out)
            bundle.putString((out[0] as String).intern(), streamId)

            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            out = arrayOfNulls(1)
            decodeArgumentKey((if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1).toChar(),
                charArrayOf(), charArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) - 131862307,
                charArrayOf(), out)
            // A null streamInfo is stored as null, and onCreateView then keeps its default
            // LiveStreamInfo.
            bundle.putParcelable((out[0] as String).intern(), streamInfo)

            out = arrayOfNulls(1)
            decodeArgumentKey((Color.alpha(0) + 55369).toChar(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1, charArrayOf(), out)
            bundle.putParcelable((out[0] as String).intern(), chatObject)

            // A null flag writes no boolean at all, which onCreateView reads as false.
            if (isLiveStream != null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                out = arrayOfNulls(1)
                decodeArgumentKey((Color.alpha(0) + 8587).toChar(), charArrayOf(), charArrayOf(),
                    1555534982 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                    charArrayOf(), out)
                bundle.putBoolean((out[0] as String).intern(), isLiveStream)
            }

            // Arguments are attached before the fragment is returned, so onCreateView always sees
            // them once it is added.
            val fragment = LiveStreamReportMenuFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Decodes an obfuscated string from index tables into out[0]
        private fun decodeIndexed(ints: IntArray?, chars: CharArray?, bytes: ByteArray, offset: Int, out: Array<Any?>) {
            // Builds a string in three steps: optionally remaps charTable char by char, gets an
            // int key from a reflective call on offsetSeed, then reads one input array from its
            // last element to its first. For each input value v the output char is table[v +
            // offset] (bytes) or table[v - offset] (chars and ints) minus the key. Only one input
            // is used: bytes if useByteInput, else chars if useCharInput, else ints.
            val state = DecodeState()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = table[i]
                    val value = try {
                        // Methods are cached in ReflectionCache under a fixed int id, so class
                        // loading and lookup happen once and later calls reuse the Method.
                        var method = ReflectionCache.methods.get(-1773083432)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(1995 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), Color.red(0) + 28) as Class<*>)
                                .getMethod("", Int::class.java)
                            ReflectionCache.methods.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown errors in InvocationTargetException;
                        // rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                }
                table = decoded
            }

            // The int key is computed on every call from offsetSeed, not stored between calls.
            val keyValue = try {
                var method = ReflectionCache.methods.get(-1180936822)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(884 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        43 - SystemClock.elapsedRealtimeNanos().compareTo(0L)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 15, name)
                    method = owner.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.methods.put(-1180936822, method)
                }
                (method as Method).invoke(null, offsetSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // This branch does not advance state.index itself; the loop ends only if the
            // reflective call made with state moves the index forward.
            if (useByteInput) {
                state.length = bytes.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Byte values are signed, so they range from -128 to 127 before offset is
                    // added; the sum must land inside the table.
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methods.get(1090187998)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(1582 - TextUtils.getTrimmedLength(""),
                                (Color.blue(0) + 13367).toChar(), Color.alpha(0) + 1) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 16, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1090187998, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            if (useCharInput) {
                // The !! throws if chars is null when this branch is selected.
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte branch, the offset is subtracted from each char code here.
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methods.get(1090187998)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 1582,
                                (13367 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 16, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1090187998, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // Fallback when both flags are false; ints must then be non-null, and this loop
            // advances the index itself.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - keyValue).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Decodes an obfuscated string with a char cipher into out[0]
        private fun decodeChars(seed: Char, tableSource: CharArray, blockSource: CharArray, input: CharArray, shift: Int, out: Array<Any?>) {
            // Works on copies, so the caller's block and table arrays are left unchanged. It needs
            // at least one block entry and three table entries before the loop; block[0] is XORed
            // with seed and table[2] shifted by shift. Each step gets two indices from reflective
            // calls on state, mixes state with the block and table, stores a new table char and
            // block value at the second index, then XORs that block value with the input char and
            // the folded keys.
            val state = CipherState()
            val block = CharArray(blockSource.size)
            val table = CharArray(tableSource.size)
            System.arraycopy(blockSource, 0, block, 0, blockSource.size)
            System.arraycopy(tableSource, 0, table, 0, tableSource.size)
            block[0] = (block[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val decoded = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val first = try {
                    var method = ReflectionCache.methods.get(-178979811)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 1176,
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 42) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methods.get(1019122579)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(SystemClock.uptimeMillis().compareTo(0L) + 1134,
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            1 - (android.os.Process.myPid() shr 22)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 cycles over the first four block entries, so block needs four entries
                // once the input is longer than three chars.
                val mixed = block[state.index % 4].code * 32718
                val keyChar = table[first]
                try {
                    var method = ReflectionCache.methods.get(1892419394)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 1586,
                            (48118 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                            View.getDefaultSize(0, 0) + 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, mixed, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedNext = block[second].code * 32718
                val keyCharNext = table[first]
                val next = try {
                    var method = ReflectionCache.methods.get(554253936)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(1843 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 42937).toChar(),
                            64 - View.combineMeasuredStates(0, 0)) as Class<*>)
                            .getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(554253936, method)
                    }
                    (method as Method).invoke(null, mixedNext, keyCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Table and block are rewritten at the second index on every step, so each output
                // char depends on all earlier steps.
                table[second] = next
                block[second] = state.value
                // longKey XOR mask is kept at 64 bits; the int and char keys are XORed with the
                // mask and then cut to 32 and 16 bits. The final toInt().toChar() keeps only the
                // low 16 bits of the combined value.
                decoded[state.index] = (block[second].code.toLong()
                        xor input[state.index].code.toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Decodes a reflective method name into out[0]
        private fun decodeMethodName(sizeSeed: Short, startSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            // Output length is 1 - 2 * startSeed and reading starts at 4 - 2 * sizeSeed. The first
            // byte is valueSeed + 98, and each further byte subtracts the next source byte from
            // the running value. With both seeds 0, as at every call here, length is 1 and the
            // loop returns before reading the source.
            val bytes = methodNameBytes
            val length = 1 - startSeed * 2
            var value = valueSeed + 98
            var pos = 4 - sizeSeed * 2
            val decoded = ByteArray(length)
            var i = 0
            while (true) {
                decoded[i] = value.toByte()
                if (++i == length) {
                    // This String constructor takes a high byte of 0, so each byte b becomes the
                    // char b and 0xff.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val next = bytes[pos]
                pos++
                value += -next
            }
        }

        // Decodes a bundle argument key with the companion's char cipher into out[0]
        private fun decodeArgumentKey(seed: Char, input: CharArray, tableSource: CharArray, shift: Int, blockSource: CharArray, out: Array<Any?>) {
            // Same cipher as decodeChars with reordered parameters (input second, blockSource
            // last) and the companion key set, so results differ from decodeChars for equal
            // inputs.
            val state = CipherState()
            val block = CharArray(blockSource.size)
            val table = CharArray(tableSource.size)
            System.arraycopy(blockSource, 0, block, 0, blockSource.size)
            System.arraycopy(tableSource, 0, table, 0, tableSource.size)
            block[0] = (block[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val decoded = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val first = try {
                    var method = ReflectionCache.methods.get(-178979811)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1177 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 42) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // Method names here come from decodeCompanionMethodName, with startSeed
                        // choosing the first byte.
                        decodeCompanionMethodName(0, 1, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methods.get(1019122579)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8) + 1135,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            View.MeasureSpec.getMode(0) + 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 2, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = block[state.index % 4].code * 32718
                val keyChar = table[first]
                try {
                    var method = ReflectionCache.methods.get(1892419394)
                    if (method == null) {
                        val firstLength = PointF.length(0f, 0f)
                        val secondLength = PointF.length(0f, 0f)
                        val owner = ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 1586,
                            ((if (firstLength > 0f) 1 else if (firstLength == 0f) 0 else -1) + 48117).toChar(),
                            (if (secondLength > 0f) 1 else if (secondLength == 0f) 0 else -1) + 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, mixed, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedNext = block[second].code * 32718
                val keyCharNext = table[first]
                val next = try {
                    var method = ReflectionCache.methods.get(554253936)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(1842 - TextUtils.getTrimmedLength(""),
                            (Drawable.resolveOpacity(0, 0) + 42938).toChar(),
                            Drawable.resolveOpacity(0, 0) + 64) as Class<*>)
                            .getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(554253936, method)
                    }
                    (method as Method).invoke(null, mixedNext, keyCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                table[second] = next
                block[second] = state.value
                // Same key folding as decodeChars, with companionLongKey, companionIntKey and
                // companionCharKey instead of the shared keys.
                decoded[state.index] = (block[second].code.toLong()
                        xor input[state.index].code.toLong()
                        xor (companionLongKey xor KEY_MASK)
                        xor (companionIntKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (companionCharKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Decodes a reflective method name for the argument key cipher into out[0]
        private fun decodeCompanionMethodName(sizeSeed: Short, startSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            // The first byte is 100 - startSeed; with startSeed 0, 1 or 2 it is 100, 99 or 98.
            // Length is 1 - 4 * sizeSeed, so with sizeSeed 0 the loop is skipped and the source
            // bytes are never read.
            var value = 100 - startSeed
            var pos = offsetSeed * 3 + 4
            val length = 1 - sizeSeed * 4
            val bytes = companionMethodNameBytes
            val decoded = ByteArray(length)
            var count = 0
            decoded[count++] = value.toByte()
            while (count != length) {
                // Each further byte is the running value minus the next source byte, read from
                // position offsetSeed * 3 + 4 onward.
                value += -bytes[pos]
                pos++
                decoded[count++] = value.toByte()
            }
            out[0] = java.lang.String(decoded, 0).toString()
        }
    }
}
