package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiAskCallback
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallObject
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.DataModel.BaseUser
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.Utilities.CloverAPI
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs
import co.calvotro.clover.databinding.ActivityConversationBinding
import org.json.JSONObject
import java.util.TreeMap

/**
 * The chat screen: the newest message first (reversed list), older pages loaded on scroll
 * through [ScrollLoadCallback], new messages pulled on a timer through [PullNewMessageCallback].
 * The extras' keys are the callers' hidden strings, so the extras are read by their value type:
 * a [BaseUser] is the other member, a [Bundle] a push payload, a String the conversation id.
 */
class ConversationActivity : BaseSessionActivity() {

    /** The conversation as the header shows it: id, title and the other member's photo. */
    class Conversation(private var conversationId: String?) {
        private var title: String? = null
        private var draftText: String? = null

        fun getConversationId(): String? = conversationId
        fun setConversationId(id: String?) { conversationId = id }
        fun getTitle(): String? = title
        fun setTitle(value: String?) { title = value }
        /** The photo url of the other member, shown when no text is drafted. */
        fun getDraftText(): String? = draftText
        fun setDraftText(value: String?) { draftText = value }
        /**
         * True only when neither a title nor a conversation id is set.
         */
        fun hasDefaultTitle(): Boolean = title.isNullOrEmpty() && conversationId.isNullOrEmpty()
    }

    /**
     * Left uninitialised when onCreate returns early through recoverAppNow, which is why onResume
     * checks it.
     */
    private lateinit var binding: ActivityConversationBinding
    /**
     * Shared with the adapter: index 0 is the newest message, the last index the oldest loaded.
     */
    private val messages = ArrayList<ConversationObject>()
    private val exclusionWords = ArrayList<String>()
    private var adapter: ConversationAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var conversation = Conversation(null)
    private var otherUser: BaseUser? = null
    /**
     * The cursor for pulls of newer messages; while null, a pull asks for the latest page.
     */
    private var lastMessageId: String? = null
    private var noMoreMessages = false
    /**
     * True while an older page is in flight, so scroll events don't start a second one.
     */
    private var loadingPage = false
    private var busy = false
    /**
     * Bound to the main looper, so every pull starts on the UI thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    private val pollRunnable = object : Runnable {
        override fun run() {
            pullNewMessages()
            // Reposts itself every POLL_INTERVAL until onPause removes it.
            pollHandler.postDelayed(this, POLL_INTERVAL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (recoverAppNow()) return
        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readExtras()

        // reverseLayout puts position 0, the newest message, at the bottom.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        adapter = ConversationAdapter(this, messages, SessionHelper.getUserId(),
                conversation.getConversationId() ?: "", 0, 0)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list is reversed: the oldest loaded message is the last position.
                val last = layoutManager?.findLastVisibleItemPosition() ?: return
                // Fires once the oldest loaded message is visible: with 20 messages, at position
                // 19.
                if (last >= messages.size - 1) {
                    loadOlderMessages()
                }
            }
        })
        binding.btnBack.setOnClickListener { finish() }
        binding.callMenuButton.setOnClickListener { showCallMenu() }
        binding.sendMessageButton.setOnClickListener { sendTextMessage() }
        otherUser?.let { binding.userName.text = it.getName() }
        binding.loadingScreenGroup.visibility = View.VISIBLE
        // A count of 0 hides the unread badge.
        setUnreadCount(this, 0)
        // With the id already known, the pull started from onResume loads the messages.
        if (conversation.getConversationId() == null) {
            otherUser?.let { loadConversation(it.getUser_id()) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!::binding.isInitialized) return
        // Runs a pull at once, then on the timer; onPause removes it, so resuming never stacks two
        // loops.
        pollHandler.post(pollRunnable)
    }

    override fun onPause() {
        super.onPause()
        pollHandler.removeCallbacks(pollRunnable)
    }

    private fun readExtras() {
        val extras = intent.extras ?: return
        // Only the values are used, since the keys can't be matched by name.
        val values = extras.keySet().map { extras.get(it) }
        otherUser = values.filterIsInstance<BaseUser>().firstOrNull()
        val bundle = values.filterIsInstance<Bundle>().firstOrNull()
        // Beside a user the String is the caller's simple class name; alone it is the id.
        val id = if (bundle != null) bundle.keySet().map { bundle.get(it) }.filterIsInstance<String>().firstOrNull()
                else if (otherUser == null) values.filterIsInstance<String>().firstOrNull() else null
        // A null id leaves the lookup to loadConversation.
        conversation.setConversationId(id)
    }

    /** A caller that passes only the other member: the conversation with that member first, as LaunchedMessageActivity does. */
    private fun loadConversation(userId: String?) {
        CloverAPI(this).getConversation(userId, ApiAskCallback { response ->
            ApiResponse.handle(this, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject) {
                    // No id yet (a first chat): nothing to pull, and the first message goes without one.
                    conversation.setConversationId(data.optString("conversation_id").ifEmpty { null })
                    if (conversation.getConversationId() == null) {
                        binding.loadingScreenGroup.visibility = View.GONE
                    }
                    // With no id this returns without a request.
                    pullNewMessages()
                }

                override fun onError(data: JSONObject, requestCode: Int, message: String) {
                    handleError(this@ConversationActivity, requestCode, message)
                }
            })
        })
    }

    private fun pullNewMessages() {
        val id = conversation.getConversationId() ?: return
        // 20 is the page size.
        CloverAPI(this).getMessages(id, 20, null, lastMessageId, null, 1, ApiAskCallback { response ->
            binding.loadingScreenGroup.visibility = View.GONE
            ApiResponse.handle(this, response, PullNewMessageCallback(this))
        })
    }

    private fun loadOlderMessages() {
        val id = conversation.getConversationId() ?: return
        // Stops when the server said no more, a page is already loading, or there is no message to
        // page back from.
        if (noMoreMessages || loadingPage || messages.isEmpty()) {
            return
        }
        // Set before the request and cleared in the reply or in handleLoadError, else paging stays
        // blocked.
        loadingPage = true
        binding.paginationProgressBar.visibility = View.VISIBLE
        // The oldest loaded message's id is the cursor for the next older page.
        val cursor = messages[messages.size - 1].getMessageId()
        // Older pages go by max_id, as LaunchedMessageActivityScrollListener asks for them.
        CloverAPI(this).getMessages(id, 20, cursor, null, null, null, ApiAskCallback { response ->
            loadingPage = false
            binding.paginationProgressBar.visibility = View.GONE
            ApiResponse.handle(this, response, ScrollLoadCallback(this, binding.recyclerView))
        })
    }

    private fun sendTextMessage() {
        // The text is trimmed, so a message of only spaces counts as empty.
        val text = binding.etSendMessage.text?.toString()?.trim() ?: return
        if (text.isEmpty() || busy) {
            return
        }
        // Cleared on any reply; until then a second tap is ignored and a delete waits through
        // isBusy.
        busy = true
        val params: MutableMap<String, Any?> = TreeMap()
        // A first message has no conversation id; the other member's id carries it instead.
        conversation.getConversationId()?.let { params["conversation_id"] = it }
        otherUser?.let { params["users"] = it.getUser_id() }
        params["caption"] = text
        CloverAPI(this).sendRequest("message/add_message/a", "POST", "User", params, ApiAskCallback { response ->
            busy = false
            ApiResponse.handle(this, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject) {
                    // Cleared only on success, so a failed message stays in the box.
                    binding.etSendMessage.setText("")
                    // A first message opens the conversation; its id comes in the reply's conversation, else its message.
                    if (conversation.getConversationId().isNullOrEmpty()) {
                        conversation.setConversationId((data.optJSONObject("conversation") ?: data.optJSONObject("message"))
                                ?.optString("conversation_id")?.ifEmpty { null })
                    }
                    // The sent message reaches the list through the same pull as everyone else's.
                    pullNewMessages()
                }

                override fun onError(data: JSONObject, requestCode: Int, message: String) {
                    handleError(this@ConversationActivity, requestCode, message)
                }
            })
        })
    }

    /** The audio and video call menu, for the other member of this conversation. */
    private fun showCallMenu() {
        val callObject = AVCallObject()
        // Without a conversation id no call menu opens.
        callObject.conversation_id = conversation.getConversationId() ?: return
        otherUser?.let {
            // Empty strings when the other member isn't known.
            callObject.otherUserId = it.getUser_id() ?: ""
            callObject.otherUserName = it.getName() ?: ""
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, AVMenuFragment.newInstance(callObject))
                .addToBackStack(null).commitAllowingStateLoss()
        // Stays disabled until onCallMenuClosed, so no second call menu can be stacked.
        binding.callMenuButton.isEnabled = false
    }

    fun onCallMenuClosed() {
        binding.callMenuButton.isEnabled = true
    }

    fun getBinding(): ActivityConversationBinding = binding

    fun getConversation(): Conversation = conversation

    /** True while a message is being sent, so a delete waits. */
    fun isBusy(): Boolean = busy

    /** Position 0 holds no leading item (ice breaker or typing row) in this screen. */
    fun hasLeadingItem(): Boolean = false

    /** New messages go in after the leading item when there is one. */
    fun isReversed(): Boolean = hasLeadingItem()

    /**
     * A dialog with only OK and Cancel; the listener runs on OK only.
     */
    fun showDeleteDialog(context: Context, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /** Drops an unsent text message, kept under its local url, from the pending store. */
    fun removeTextMessage(url: String?) {
        removePending(url)
    }

    fun removePhotoMessage(url: String?) {
        removePending(url)
    }

    private fun removePending(url: String?) {
        // Pending messages are kept by conversation id, so with no id nothing is removed.
        val id = conversation.getConversationId() ?: return
        co.calvotro.clover.Utilities.TempMessages.getInstance().messages[id]?.remove(url)
    }

    companion object {
        /**
         * 5000 ms: new messages are pulled every 5 seconds while the screen is resumed.
         */
        private const val POLL_INTERVAL = 5000L
        /** A date row is shown when two messages are more than this far apart. */
        private const val TIMESTAMP_GAP = 60 * 60 * 1000L

        @JvmStatic
        fun getAdapter(activity: ConversationActivity): ConversationAdapter? = activity.adapter

        @JvmStatic
        fun getContext(activity: ConversationActivity): Context = activity

        @JvmStatic
        fun getPhotoContext(activity: ConversationActivity): Context = activity

        @JvmStatic
        fun getExclusionWords(activity: ConversationActivity): ArrayList<String> = activity.exclusionWords

        @JvmStatic
        fun getLayoutManager(activity: ConversationActivity): LinearLayoutManager? = activity.layoutManager

        @JvmStatic
        fun getMessages(activity: ConversationActivity): ArrayList<ConversationObject> = activity.messages

        @JvmStatic
        fun setLastMessageId(activity: ConversationActivity, id: String?) {
            // Messages come newest last within a pull, so the last one set is the newest.
            if (id != null) {
                activity.lastMessageId = id
            }
        }

        @JvmStatic
        fun setNoMoreMessages(activity: ConversationActivity, noMore: Boolean) {
            activity.noMoreMessages = noMore
        }

        @JvmStatic
        fun setUnreadCount(activity: ConversationActivity, count: Int) {
            activity.binding.unreadMessageCount.text = count.toString()
            // Hidden at 0 or below.
            activity.binding.unreadMessageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        /** A member of the conversation: the other member gives the title and the photo. */
        @JvmStatic
        fun processItem(activity: ConversationActivity, item: JSONObject?) {
            if (item == null) {
                return
            }
            val user = ActivityUser(item)
            // Members without an id and the signed-in user are skipped, so the last other member
            // processed sets the title.
            if (user.getUser_id() == null || user.getUser_id() == SessionHelper.getUserId()) {
                return
            }
            activity.otherUser = user
            activity.conversation.setTitle(user.getName())
        }

        @JvmStatic
        fun updateConversation(activity: ConversationActivity, message: ConversationObject) {
            // The title is filled only while empty, and only from a message by the other member.
            if (activity.conversation.getTitle().isNullOrEmpty() && !message.isMine()) {
                activity.conversation.setTitle(message.sender().getDisplayName())
            }
        }

        /**
         * Returns the message's time when it starts a new date row (more than an hour after the
         * last shown one), else 0.
         */
        @JvmStatic
        fun processTimestamp(activity: ConversationActivity, message: ConversationObject, latest: Long): Long {
            val time = message.getTimestamp()
            // abs makes the order irrelevant: latest 10:00 and message 11:30 are 5,400,000 ms
            // apart, so the time is returned; exactly one hour apart gives 0.
            return if (Math.abs(latest - time) > TIMESTAMP_GAP) time else 0L
        }

        @JvmStatic
        fun handleError(activity: ConversationActivity, code: Int, message: String?) {
            // The loading screen is hidden on any error, and no dialog opens on a finishing
            // activity.
            activity.binding.loadingScreenGroup.visibility = View.GONE
            if (!activity.isFinishing) {
                GlobalDialogs.getInstance().showErrorDialog(activity, message, null, null)
            }
        }

        @JvmStatic
        fun handleLoadError(activity: ConversationActivity, code: Int, message: String?) {
            // Clears the paging state so the next scroll can try the page again.
            activity.loadingPage = false
            activity.binding.paginationProgressBar.visibility = View.GONE
            handleError(activity, code, message)
        }
    }
}
