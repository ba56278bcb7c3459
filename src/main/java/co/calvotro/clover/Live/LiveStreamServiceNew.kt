package co.calvotro.clover.Live

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import androidx.core.app.NotificationCompat

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.AgoraMemberInfo
import co.calvotro.clover.Live.model.BonusBot
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInfoBattle
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Live.model.LiveStreamInvitation
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.CloverApp

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient

import org.json.JSONException
import org.json.JSONObject

/**
 * The live stream session: holds the stream being watched or hosted, its RTC engine and RTM channel (through the
 * Agora stand-in, which connects to nothing), the chat list and queue, the battle invitations, the view count and
 * the pings. A viewer's session asks the server to join the stream; the answer logs in to RTM and joins the
 * channels (JoinLiveStreamCallback). Chat goes out through the live socket and comes in as RTM peer messages
 * (RtmEngineEventCallback); battle invitations come through the RTM call manager (LiveStreamRtmCallEventListener).
 * Activities bind to it through [LiveStreamServiceBinder].
 */
class LiveStreamServiceNew : Service() {

    /**
     * Returns the service itself, so only clients in the same process can use it.
     */
    inner class LiveStreamServiceBinder : Binder() {
        fun getService(): LiveStreamServiceNew = this@LiveStreamServiceNew
    }

    /** Holds the answer of the join request: channel, token and encryption secret of the stream. */
    class StreamConfig {
        var channelName: String = ""
        var token: String = ""
        var encryptionSecret: String = ""
        var uid: Int = 0
        private var response: JSONObject? = null

        /**
         * A null answer clears response, so isReady turns false while the old fields stay. Missing
         * keys keep their current values.
         */
        fun storeResponse(json: JSONObject?) {
            response = json
            if (json == null) return
            channelName = json.optString("channel_name", channelName)
            token = json.optString("token", token)
            encryptionSecret = json.optString("encryption_secret", encryptionSecret)
            uid = json.optInt("uid", uid)
        }

        /**
         * Ready only after a non-null answer that named a channel.
         */
        fun isReady(): Boolean = response != null && channelName.isNotEmpty()
    }

    /** The bonus bot of the current stream. */
    class BotHolder {
        var bonusBot: BonusBot = BonusBot()
    }

    /** Tracks the number of viewers in the stream's RTM channel. */
    inner class ViewCountTracker {
        fun updateViewCount(count: Long) {
            // A negative count shows as 0.
            liveStreamInfo.viewCount = if (count < 0L) 0 else count.toInt()
            notifyViewCount()
        }
    }

    /** Hands out the RTM client the application logged in with. */
    class RtmClientProvider {
        /**
         * May be null; every use goes through ?.
         */
        fun createRtmClient(): RtmClient? = CloverApp.getInstance().rtmClient
    }

    private val binder = LiveStreamServiceBinder()
    private val rtmThread = HandlerThread("LiveStreamRtm")

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
    val handlerOf: Handler get() = handler
    lateinit var rtmClientHandler: Handler
        private set
    val viewCountHandler: Handler = Handler(Looper.getMainLooper())

    var liveStreamInfo: LiveStreamInfo = LiveStreamInfo()
    val liveStream: LiveStreamInfo get() = liveStreamInfo
    var channelId: String = ""
    val streamConfig = StreamConfig()
    val botHolder = BotHolder()
    private val tracker = ViewCountTracker()
    private val rtmClientProvider = RtmClientProvider()

    var liveStreamCallback: LiveStreamCallback? = null
    @get:JvmName("callbackOf")
    val callbackOf: LiveStreamCallback? get() = liveStreamCallback
    /**
     * Renamed because the getter would be getCallback(), which the function of that name below
     * already uses.
     */
    @get:JvmName("currentCallback")
    val callback: LiveStreamCallback? get() = liveStreamCallback

    /**
     * Renamed to keep clear of the function getRtcEngine().
     */
    @get:JvmName("rtcEngineOf")
    var rtcEngine: RtcEngine? = null
    @get:JvmName("engineOf")
    val engine: RtcEngine? get() = rtcEngine
    var rtmClient: RtmClient? = null
    var rtmChannel: RtmChannel? = null

    /**
     * Renamed to keep clear of the function getGiftAudioPlayer().
     */
    @get:JvmName("currentGiftAudioPlayer")
    var giftAudioPlayer: LiveStreamGiftAudioPlayer? = null
    /**
     * Renamed to keep clear of the function getAudioPlayer().
     */
    @get:JvmName("currentAudioPlayer")
    var audioPlayer: LiveStreamGiftAudioPlayer? = null
    var effectAudioPlayer: LiveStreamGiftAudioPlayer? = null

    val invitations: MutableList<LiveStreamInvitation> = ArrayList()
    val members: MutableList<AgoraMemberInfo> = ArrayList()
    /**
     * Renamed to keep clear of the function getChatList().
     */
    @get:JvmName("chatListOf")
    val chatList: MutableList<LiveChatStreamObject> = ArrayList()
    val chatQueue: MutableList<LiveChatStreamObject> = ArrayList()
    val joinQueue: MutableList<LiveChatStreamObject> = ArrayList()

    /**
     * The getter and setter are renamed because isMuted() and setMuted() exist as functions below.
     */
    @get:JvmName("mutedFlag")
    @set:JvmName("assignMuted")
    var isMuted: Boolean = false
    var isPaused: Boolean = false
    var snapshotRequested: Boolean = false
    val pathSuffix: String get() = liveStreamInfo.streamId

    private var bound = false
    private var active = false
    private var connected = false
    private var streaming = false
    private var hostJoined = false
    private var remoteJoined = false
    private var requestInProgress = false
    private var pending = false
    private var state = 0
    private var opponentId = ""
    private var errorCode = 0
    private var errorText = ""
    private var pingCount = 0
    private var tracking = false
    private var foreground = false
    private var battleController: Any? = null

    private val webSocket = LiveStreamWebSocket()
    private val pingRunnable = PingRunnable(this)
    private val viewCountRunnable = RuntimeUpdateViewCountRunnable(this)
    private val screenShotRunnable = ScreenShotRunnable(this)
    private val notificationManager = NotificationManagerLambda(this)

    // The engine tells of the join on its own thread; JoinBattleRtcChannelRunnable marks it on the main thread.
    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            handler.post(JoinBattleRtcChannelRunnable(this@LiveStreamServiceNew))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A HandlerThread has a looper only once started, so the RTM handler is made after
        // start().
        rtmThread.start()
        rtmClientHandler = Handler(rtmThread.looper)
        rtcEngine = CloverApp.getInstance()?.rtcEngine
        // The engine belongs to the application and outlives this service. The handler added here
        // is removed in onDestroy so the engine stops calling into a finished session.
        rtcEngine?.addHandler(rtcEventHandler)
        rtmClient = client().createRtmClient()
        // Registered under the class name. onDestroy removes the same key.
        CloverApp.getInstance()?.listeners?.put(RTM_LISTENER_KEY, RtmEngineEventCallback(this))
        rtmClient?.rtmCallManager?.setEventListener(LiveStreamRtmCallEventListener(this))
        webSocket.connect()
        giftAudioPlayer = LiveStreamGiftAudioPlayer().also { it.initPlayer(this) }
        audioPlayer = LiveStreamGiftAudioPlayer().also { it.initPlayer(this) }
        effectAudioPlayer = LiveStreamGiftAudioPlayer().also { it.initPlayer(this) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before the intent is read, so the session goes to the foreground even for an intent
        // without a stream.
        startInForeground()
        // The intent can be null, for instance on a restart without one. Nothing else then
        // changes.
        val info = findStreamInfo(intent?.extras)
        if (info != null) {
            liveStreamInfo = info
            channelId = info.channelId
            active = true
            // A new stream replaces the old one, so members and chat start empty.
            members.clear()
            chatList.clear()
            chatQueue.clear()
            // A host sends no join request; only viewers ask the server.
            if (!info.isHost()) {
                joinStream()
            }
        }
        // Once its process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY
    }

    // A viewer asks the server to join; JoinLiveStreamCallback logs in to RTM and joins the channels with the answer.
    private fun joinStream() {
        setRequestInProgress(true)
        CloverAPI(this).joinLiveStream(liveStreamInfo.streamId, JoinLiveStreamCallback(this))
    }

    override fun onBind(intent: Intent?): IBinder {
        bound = true
        return binder
    }

    override fun onRebind(intent: Intent?) {
        bound = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        bound = false
        // Returning true asks for onRebind when a client binds again.
        return true
    }

    override fun onDestroy() {
        // Posts are removed before the RTM thread quits, so no runnable runs against a destroyed
        // service.
        handler.removeCallbacksAndMessages(null)
        viewCountHandler.removeCallbacksAndMessages(null)
        rtmClientHandler.removeCallbacksAndMessages(null)
        rtmThread.quitSafely()
        CloverApp.getInstance()?.listeners?.remove(RTM_LISTENER_KEY)
        webSocket.disconnect()
        // The channels are left and the app-wide engine forgets this session, so the next stream can be joined.
        rtcEngine?.leaveChannel()
        rtcEngine?.removeHandler(rtcEventHandler)
        @Suppress("UNCHECKED_CAST")
        rtmChannel?.leave(ReleaseRtmCallback() as ResultCallback<Void>)
        giftAudioPlayer?.stopPlayer()
        audioPlayer?.stopPlayer()
        effectAudioPlayer?.stopPlayer()
        liveStreamCallback = null
        active = false
        super.onDestroy()
    }

    // The stream info travels as a parcel, either among the extras or in a bundle among them.
    private fun findStreamInfo(extras: Bundle?): LiveStreamInfo? {
        if (extras == null) return null
        // The search is depth-first. With several infos among the extras, the first in the
        // bundle's key order wins, and other parcels are skipped.
        for (key in extras.keySet()) {
            when (val value = extras.get(key)) {
                is LiveStreamInfo -> return value
                is Bundle -> findStreamInfo(value)?.let { return it }
                is Parcelable -> Unit
            }
        }
        return null
    }

    // The notification manager comes from NotificationManagerLambda, whose service name is kept hidden; where it
    // cannot be had, or the manifest's camera and microphone service types are refused for want of their
    // permissions, the session still runs, as a background service.
    private fun startInForeground() {
        // The flag is set only after startForeground succeeds, so a failed try is repeated on the
        // next start command.
        if (foreground) return
        try {
            val manager = notificationManager() as? NotificationManager ?: return
            val channel = packageName
            // Notification channels exist from API 26. Creating a channel that already exists
            // makes no second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    android.app.NotificationChannel(channel, applicationInfo.loadLabel(packageManager),
                        NotificationManager.IMPORTANCE_LOW)
                )
            }
            val notification: Notification = NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.drawable.clover_notification_status_bar)
                .setContentTitle(applicationInfo.loadLabel(packageManager))
                .setOngoing(true)
                .build()
            // startForeground rejects an id of 0.
            startForeground(NOTIFICATION_ID, notification)
            foreground = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Binder and state

    fun handler(): Handler = handler

    fun isBound(): Boolean = bound

    fun isActive(): Boolean = active

    fun setActive(value: Boolean) {
        active = value
        isPaused = !value
    }

    fun isConnected(): Boolean = connected

    fun isStreaming(): Boolean = streaming

    fun isBroadcasting(): Boolean = streaming && liveStreamInfo.isHost()

    fun isReady(): Boolean = streamConfig.isReady()

    fun isPending(): Boolean = pending

    fun hasStream(): Boolean = liveStreamInfo.streamId.isNotEmpty()

    fun isHostJoined(): Boolean = hostJoined

    fun isRemoteJoined(): Boolean = remoteJoined

    fun role(): Int = if (liveStreamInfo.isHost()) 1 else 2

    fun setState(value: Int) {
        state = value
        // Any non-zero state counts as pending.
        pending = value != 0
    }

    /**
     * Checks run in order, so an inactive session reads idle even while streaming is still set.
     */
    fun getStreamState(): String = when {
        !active -> STATE_IDLE
        streaming -> STATE_STREAMING
        connected -> STATE_CONNECTED
        else -> STATE_CONNECTING
    }

    fun getStreamInfo(): LiveStreamInfo? = liveStreamInfo

    fun getServiceInfo(): LiveStreamInfo = liveStreamInfo

    fun setRequestInProgress(value: Boolean) {
        requestInProgress = value
    }

    fun setError(code: Int, description: String?) {
        errorCode = code
        errorText = description ?: ""
    }

    fun reportError(code: Int, description: String?) {
        setError(code, description)
        // Unlike setError, a reported error also drops the connection flag.
        connected = false
    }

    fun onError(code: Int, description: String) {
        reportError(code, description)
    }

    // Callbacks

    fun getCallback(): LiveStreamCallback? = liveStreamCallback

    fun setCallback(callback: LiveStreamCallback?) {
        liveStreamCallback = callback
    }

    fun registerCallback(callback: LiveStreamCallback?) {
        setCallback(callback)
    }

    // RTC engine and RTM channel

    fun getRtcEngine(): RtcEngine? = rtcEngine

    fun rtcEngine(): RtcEngine? = rtcEngine

    fun client(): RtmClientProvider = rtmClientProvider

    fun currentChannel(): RtmChannel? = rtmChannel

    // Chat comes in as peer messages (RtmEngineEventCallback), so the channel needs no listener of its own.
    fun createRtmChannel(name: String) {
        channelId = name
        rtmChannel = rtmClient?.createChannel(name, null)
    }

    fun loginToRtm(callback: JoinLiveStreamLoginCallback) {
        // The client is fetched again at each login. The token comes from streamConfig, so
        // storeResponse must have run first.
        rtmClient = client().createRtmClient()
        rtmClient?.login(streamConfig.token, SessionHelper.getUserId(), callback)
    }

    // The join is marked once the engine tells of it (rtcEventHandler).
    fun joinRtcChannel() {
        // Secret, token and uid come from the join answer. Before it arrives they are empty
        // strings and 0.
        rtcEngine?.setEncryptionSecret(streamConfig.encryptionSecret)
        if (liveStreamInfo.isHost()) {
            // Only the host shows its local preview.
            rtcEngine?.startPreview()
        }
        rtcEngine?.joinChannel(streamConfig.token, channelId, "", streamConfig.uid)
    }

    fun joinChannelSuccess() {
        connected = true
        if (liveStreamInfo.isHost()) hostJoined = true else remoteJoined = true
    }

    fun startStreaming() {
        streaming = true
        active = true
        pingCount = 0
        // Removing before posting keeps one ping and one view-count run pending however often this
        // is called. The first ping comes after 10 s, the first count after 1 s, and for a host a
        // snapshot after 30 s.
        handler.removeCallbacks(pingRunnable)
        handler.postDelayed(pingRunnable, PING_INTERVAL)
        viewCountHandler.removeCallbacks(viewCountRunnable)
        viewCountHandler.postDelayed(viewCountRunnable, 1000L)
        if (liveStreamInfo.isHost()) {
            handler.postDelayed(screenShotRunnable, SNAPSHOT_DELAY)
        }
    }

    fun prepareChannel() {
        // The join answer's channel wins. An empty one falls back to the stream's own channel id.
        channelId = streamConfig.channelName.ifEmpty { liveStreamInfo.channelId }
    }

    fun createPostRunnable(): Runnable = Runnable {
        joinRtcChannel()
        startStreaming()
    }

    // The stream started: the screens refresh their state (onStatusReset is the host's disconnect).
    fun notifyStarted() {
        connected = true
        liveStreamCallback?.onRefresh()
    }

    fun onLiveStreamJoined() {
        // Unlike onJoinCompleted, this does not join the RTC channel.
        connected = true
        startStreaming()
    }

    fun onJoinCompleted() {
        connected = true
        joinRtcChannel()
        startStreaming()
    }

    fun onJoinError(code: Int, description: String?) {
        setError(code, description)
    }

    fun onChatSkipped() {
        chatQueue.clear()
    }

    fun muteAudio(muted: Boolean) {
        isMuted = muted
        rtcEngine?.muteLocalAudioStream(muted)
    }

    fun isMuted(): Boolean = isMuted

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    fun applyMuted(muted: Boolean) {
        muteAudio(muted)
    }

    // View count

    fun viewCountTracker(): ViewCountTracker = tracker

    fun notifyViewCount() {
        liveStreamCallback?.onCountUpdate(liveStreamInfo.viewCount.toLong(), members.size)
    }

    fun restartViewCount() {
        viewCountHandler.removeCallbacks(viewCountRunnable)
        viewCountHandler.postDelayed(viewCountRunnable, 1000L)
    }

    // Chat

    fun chatMessages(): MutableList<LiveChatStreamObject> = chatList

    fun chatHistory(): MutableList<LiveChatStreamObject> = chatList

    fun getChatList(): MutableList<LiveChatStreamObject> = chatList

    fun chatObjects(): MutableList<LiveChatStreamObject> = chatQueue

    fun chatQueue(): MutableList<LiveChatStreamObject> = chatQueue

    fun onChatText(text: String?, peerId: String?) {
        if (text.isNullOrEmpty()) return
        // Text that is not JSON becomes a plain message with the text as targetName. For example,
        // "hi" from peer 7 gives targetName "hi" and userId "7".
        val chat = try {
            LiveChatStreamObject(JSONObject(text))
        } catch (e: JSONException) {
            LiveChatStreamObject().also { it.targetName = text }
        }
        // The sender's peer id fills in a missing user id.
        if (chat.getUserId().isEmpty() && peerId != null) {
            chat.userId = peerId
        }
        addChat(chat)
    }

    // A host's screen puts the message into the list itself (LiveStreamHostFragment.addChatObject).
    private fun addChat(chat: LiveChatStreamObject) {
        if (!liveStreamInfo.isHost()) {
            chatList.add(0, chat)
        }
        // The list keeps the newest first and at most MAX_CHAT entries. The 201st message pushes
        // out the one at index 200, the oldest.
        if (chatList.size > MAX_CHAT) {
            chatList.removeAt(chatList.size - 1)
        }
        // Every chat also goes into chatQueue, which onChatSkipped empties.
        chatQueue.add(chat)
        liveStreamCallback?.onChatObject(chat)
    }

    // The live socket hands the message to the stream's channel; the others get it as an RTM peer message.
    fun sendMessage(text: String) {
        if (text.isBlank()) return
        val chat = LiveChatStreamObject()
        chat.messageType = LiveChatStreamObject.MODE_REGULAR
        chat.targetName = text
        // The message shows locally only if the socket took it; a refused send adds nothing.
        if (webSocket.sendMessage(channelId, text)) {
            addChat(chat)
        }
    }

    fun removeChat(chat: LiveChatStreamObject?) {
        if (chat == null) return
        // Matching is by messageKey, so every copy leaves both lists.
        chatList.removeAll { it.messageKey() == chat.messageKey() }
        chatQueue.removeAll { it.messageKey() == chat.messageKey() }
        liveStreamCallback?.onRefresh()
    }

    fun removeChatMessage(chat: LiveChatStreamObject?) {
        removeChat(chat)
    }

    // A banned user's messages all leave the chat.
    fun removeUserMessages(chat: LiveChatStreamObject?) {
        if (chat == null) return
        chatList.removeAll { it.getUserId() == chat.getUserId() }
        chatQueue.removeAll { it.getUserId() == chat.getUserId() }
        liveStreamCallback?.onRefresh()
    }

    fun updateChatMessage(chat: LiveChatStreamObject?) {
        if (chat == null) return
        for (item in chatList) {
            // Every entry with the same key takes the new content.
            if (item.messageKey() == chat.messageKey()) {
                item.copyFrom(chat)
            }
        }
        liveStreamCallback?.onRefresh()
    }

    // Gifts

    fun getAudioPlayer(): LiveStreamGiftAudioPlayer? = audioPlayer

    fun getGiftAudioPlayer(): LiveStreamGiftAudioPlayer? = giftAudioPlayer

    fun sendGift(gift: LiveStreamGift, binding: Any?) {
        giftAudioPlayer?.play(gift.id)
        liveStreamCallback?.onGift(gift)
    }

    fun consumeGift(
        gift: LiveStreamGift,
        forward: Boolean,
        onConsumed: BaseParamCallback<*>,
        onPending: BaseParamCallback<*>,
        onSkip: BaseParamCallback<*>,
        onSpecial: BaseParamCallback<*>,
        onForward: BaseParamCallback<*>,
        onBlocked: BaseParamCallback<*>
    ) {
        // The forward flag decides which callback gets the gift. It is called only on a successful
        // answer.
        @Suppress("UNCHECKED_CAST")
        val done = (if (forward) onForward else onConsumed) as BaseParamCallback<Any?>
        CloverAPI(this).consumeGift(liveStreamInfo.streamId, gift.id, object : ApiResponseCallback<JSONObject> {
            override fun onSuccess(data: JSONObject?) {
                done.onCallback(gift)
            }
        })
    }

    fun consume(
        gift: LiveStreamGift,
        forward: Boolean,
        onConsumed: BaseParamCallback<*>,
        onPending: BaseParamCallback<*>,
        onSkip: BaseParamCallback<*>,
        onSpecial: BaseParamCallback<*>,
        onForward: BaseParamCallback<*>,
        onBlocked: BaseParamCallback<*>
    ) {
        consumeGift(gift, forward, onConsumed, onPending, onSkip, onSpecial, onForward, onBlocked)
    }

    // Battles and invitations

    fun invitations(): MutableList<LiveStreamInvitation> = invitations

    fun battleSession(): LiveStreamInfoBattle = liveStreamInfo.getBattle()

    fun setOpponent(userId: String) {
        opponentId = userId
    }

    fun hostUid(): Int = liveStreamInfo.remoteUid

    /**
     * An opponent id that is not a number gives 0.
     */
    fun opponentUid(): Int = opponentId.toIntOrNull() ?: 0

    fun attachBattle(controller: Any?) {
        battleController = controller
    }

    // The host's screen switches to the battle (LiveStreamHostFragment.onBattleStart).
    fun onBattleJoined() {
        remoteJoined = true
        pending = false
        liveStreamCallback?.onBattleStart()
    }

    fun clearPending() {
        pending = false
    }

    // The challenged host took the challenger's invitation: the challenger's screen switches to the battle too.
    fun onCalleeAccepted(calleeId: String?) {
        if (calleeId != null) setOpponent(calleeId)
        pending = true
        liveStreamCallback?.onBattleStart()
    }

    fun onRemoteCallerAccepted(callerId: String) {
        setOpponent(callerId)
        pending = true
    }

    // The invitation's content is read into the battle session, which JoinBattleSuccessCallback checks.
    fun acceptInvitation(invitation: LiveStreamInvitation, callback: ApiResponseCallback<JSONObject>) {
        // Content that is not JSON throws JSONException out of this call. Missing content passes
        // null.
        battleSession().populateFromInvitation(invitation.remoteInvitation?.content?.let { JSONObject(it) }, invitation)
        setOpponent(invitation.getUser().userId())
        pending = true
        val joined = JoinBattleSuccessCallback(this, callback, JSONObject(), invitation)
        rtmClient?.rtmCallManager?.acceptRemoteInvitation(invitation.remoteInvitation, joined)
    }

    fun cancelInvitation(peerId: String) {
        // Every invitation from that peer is removed, not just the first.
        invitations.removeAll { it.getUser().userId() == peerId }
        pending = false
    }

    // The members the channel lists answer the ping; each is kept with the time it was last listed.
    fun onMembersListed(list: List<RtmChannelMember>) {
        // Any answer resets the unanswered-ping count. Members are added or have their time
        // refreshed; none are removed here.
        pingCount = 0
        val now = System.currentTimeMillis()
        for (member in list) {
            val info = members.find { it.name == member.userId } ?: AgoraMemberInfo(member.userId).also { members.add(it) }
            info.timestamp = now
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 4311
        private val RTM_LISTENER_KEY = LiveStreamServiceNew::class.java.name
        private const val PING_INTERVAL = 10000L
        private const val SNAPSHOT_DELAY = 30000L
        private const val MAX_CHAT = 200
        const val STATE_IDLE = "idle"
        const val STATE_CONNECTING = "connecting"
        const val STATE_CONNECTED = "connected"
        const val STATE_STREAMING = "streaming"

        @JvmStatic
        fun pingCount(service: LiveStreamServiceNew): Int = service.pingCount

        @JvmStatic
        fun setPingCount(service: LiveStreamServiceNew, count: Int) {
            service.pingCount = count
        }

        @JvmStatic
        fun pingCallback(service: LiveStreamServiceNew): LiveStreamCallback? = service.liveStreamCallback

        // A ping asks the channel for its members and counts until the channel answers (RestartViewCountCallback);
        // after too many unanswered pings PingRunnable reports the loss.
        @JvmStatic
        fun sendPing(service: LiveStreamServiceNew) {
            // Counted before the checks, so pings with no channel, or with a request still out,
            // add up too. The tracking flag keeps one getMembers request out at a time until
            // setTracking(false).
            service.pingCount++
            val channel = service.rtmChannel ?: return
            if (service.tracking) return
            service.tracking = true
            @Suppress("UNCHECKED_CAST")
            channel.getMembers(RestartViewCountCallback(service) as ResultCallback<List<RtmChannelMember>>)
        }

        @JvmStatic
        fun scheduleNextPing(service: LiveStreamServiceNew) {
            // Removing then posting leaves at most one ping waiting, 10 s ahead.
            service.handler.removeCallbacks(service.pingRunnable)
            service.handler.postDelayed(service.pingRunnable, PING_INTERVAL)
        }

        @JvmStatic
        fun setTracking(service: LiveStreamServiceNew, tracking: Boolean) {
            service.tracking = tracking
        }

        /**
         * Numbers are cut to whole values (3.9 gives 3) and strings are trimmed (" 42 " gives 42).
         * Anything else, or text that is not a number, gives 0.
         */
        @JvmStatic
        fun convertJsonValue(service: LiveStreamServiceNew, value: Any?): Long = when (value) {
            is Number -> value.toLong()
            is String -> value.trim().toLongOrNull() ?: 0L
            else -> 0L
        }
    }
}
