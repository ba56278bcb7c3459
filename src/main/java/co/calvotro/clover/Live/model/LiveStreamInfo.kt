package co.calvotro.clover.Live.model

import android.os.Parcel
import android.os.Parcelable

import co.calvotro.clover.DataModel.BaseObject
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.R

import org.json.JSONObject

/**
 * One live stream: its id, channel, host, type (stream, guest or battle), status, viewer count, the viewer's role
 * and follow state, the stream's settings and its battle. Passed between screens as a parcel and read from the
 * stream list, the Top 100 and push payloads.
 */
class LiveStreamInfo() : BaseObject(), Parcelable {

    /** The stream's options chosen by the host. */
    class Settings {
        var hideBadges: Boolean = false
        var audioOnly: Boolean = false
        var giftsEnabled: Boolean = true

        fun isAudioOnly(): Boolean = audioOnly
    }

    /** The details of the stream: its id and the users on both ends. */
    class Details {
        /**
         * assignId stops the generated setter from clashing on the JVM with setId(String?). userOf
         * does the same for getUser().
         */
        @set:JvmName("assignId")
        var id: String = ""
        @get:JvmName("userOf")
        var user = ActivityUser()
        var userInfo = ActivityUser()

        fun setId(id: String?) {
            this.id = id ?: ""
        }

        fun getUser(): ActivityUser = user

        fun getTargetUser(): ActivityUser = userInfo
    }

    /** What the stream is busy with (a battle being set up, a call in progress). */
    class State {
        var isBusy: Boolean = false
    }

    /**
     * The renamed JVM accessors here and below keep the generated getters and setters from
     * clashing with the hand-written functions that have the same JVM signature, such as
     * setStreamId, getChannelId, setCoins, isFollowing and isLive.
     */
    @set:JvmName("assignStreamId")
    var streamId: String = ""
    var userId: String = ""
    @get:JvmName("channelIdOf")
    var channelId: String = ""
    var channelName: String = ""
    private var title: String = ""
    private var subtitle: String = ""
    var viewCount: Int = 0
    var likes: Long = 0
    var count: Long = 0
    @set:JvmName("assignCoins")
    var coins: Long = 0
    private var rankOrder: Int = 0
    var status: Int = 0
    var type: Int = 0
    var streamType: Int = 0
    var role: Int = 0
    var remoteUid: Int = 0
    private var streamData: String = ""
    var followState: Int = 0
    @get:JvmName("followingFlag")
    var isFollowing: Boolean = false
    @get:JvmName("hostFlag")
    var isHost: Boolean = false
    var isModerator: Boolean = false
    @get:JvmName("guestFlag")
    var isGuestStream: Boolean = false
    var isBattleStream: Boolean = false
    var isLoginRequired: Boolean = false
    var isChatEnabled: Boolean = true
    /** Featured streams get the highlighted frame in the list; the reply's key for it is hidden. */
    var isFeatured: Boolean = false
    /** Gifts are paid in gems in this stream, or in its battle; the reply's keys for these are hidden. */
    @get:JvmName("gemsFlag")
    var isGemsEnabled: Boolean = false
    @get:JvmName("battleGemsFlag")
    var isBattleGemsEnabled: Boolean = false
    var isRecording: Boolean = false
    var isSnapshotting: Boolean = false
    var notifications: Int = 0
    @get:JvmName("userOf")
    @set:JvmName("assignUser")
    var user = ActivityUser()
    @get:JvmName("hostOf")
    val host: ActivityUser get() = user
    val authorObject: ActivityUser get() = user
    @get:JvmName("settingsOf")
    val settings = Settings()
    @get:JvmName("detailsOf")
    val details = Details()
    val state = State()
    private var battle = LiveStreamInfoBattle()
    private val peers: MutableSet<String> = HashSet()

    @get:JvmName("liveFlag")
    val isLive: Boolean get() = isLive()

    constructor(json: JSONObject?) : this() {
        applyJson(json)
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so any change there must be
     * made here too. isFeatured, the gems, recording and snapshotting flags, state and peers are
     * not parcelled and come back with their defaults.
     */
    constructor(parcel: Parcel) : this() {
        streamId = parcel.readString() ?: ""
        userId = parcel.readString() ?: ""
        channelId = parcel.readString() ?: ""
        channelName = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        subtitle = parcel.readString() ?: ""
        streamData = parcel.readString() ?: ""
        viewCount = parcel.readInt()
        likes = parcel.readLong()
        count = parcel.readLong()
        coins = parcel.readLong()
        rankOrder = parcel.readInt()
        status = parcel.readInt()
        type = parcel.readInt()
        streamType = parcel.readInt()
        role = parcel.readInt()
        remoteUid = parcel.readInt()
        followState = parcel.readInt()
        notifications = parcel.readInt()
        // Ten booleans are packed into one int, using bits 1 through 512, as writeToParcel sets
        // them.
        val flags = parcel.readInt()
        isFollowing = flags and 1 != 0
        isHost = flags and 2 != 0
        isModerator = flags and 4 != 0
        isGuestStream = flags and 8 != 0
        isBattleStream = flags and 16 != 0
        isLoginRequired = flags and 32 != 0
        isChatEnabled = flags and 64 != 0
        settings.hideBadges = flags and 128 != 0
        settings.audioOnly = flags and 256 != 0
        settings.giftsEnabled = flags and 512 != 0
        // A null parcelable falls back to a new object, so user, details and battle are never null
        // after reading.
        details.id = parcel.readString() ?: ""
        user = parcel.readParcelable(ActivityUser::class.java.classLoader) ?: ActivityUser()
        details.user = parcel.readParcelable(ActivityUser::class.java.classLoader) ?: ActivityUser()
        details.userInfo = parcel.readParcelable(ActivityUser::class.java.classLoader) ?: ActivityUser()
        battle = parcel.readParcelable(LiveStreamInfoBattle::class.java.classLoader) ?: LiveStreamInfoBattle()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streamId)
        parcel.writeString(userId)
        parcel.writeString(channelId)
        parcel.writeString(channelName)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(streamData)
        parcel.writeInt(viewCount)
        parcel.writeLong(likes)
        parcel.writeLong(count)
        parcel.writeLong(coins)
        parcel.writeInt(rankOrder)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeInt(streamType)
        parcel.writeInt(role)
        parcel.writeInt(remoteUid)
        parcel.writeInt(followState)
        parcel.writeInt(notifications)
        // Example: a host with chat and gifts on writes 2 | 64 | 512 = 578.
        var bits = 0
        if (isFollowing) bits = bits or 1
        if (isHost) bits = bits or 2
        if (isModerator) bits = bits or 4
        if (isGuestStream) bits = bits or 8
        if (isBattleStream) bits = bits or 16
        if (isLoginRequired) bits = bits or 32
        if (isChatEnabled) bits = bits or 64
        if (settings.hideBadges) bits = bits or 128
        if (settings.audioOnly) bits = bits or 256
        if (settings.giftsEnabled) bits = bits or 512
        parcel.writeInt(bits)
        parcel.writeString(details.id)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(details.user, flags)
        parcel.writeParcelable(details.userInfo, flags)
        parcel.writeParcelable(battle, flags)
    }

    override fun describeContents(): Int = 0

    // Reading from JSON

    fun applyJson(json: JSONObject?) {
        // Null or empty JSON changes nothing. Keys missing from the reply keep their current
        // values. isHost, role, coins, streamData, isLoginRequired, isFeatured and the gems flags
        // are never read from JSON.
        if (json == null || json.length() == 0) return
        // stream_id wins over id, and with neither key the current id stays. Example: {"id":"7"}
        // gives "7".
        streamId = json.optString("stream_id", json.optString("id", streamId))
        userId = json.optString("user_id", userId)
        channelId = json.optString("channel_id", channelId)
        channelName = json.optString("channel_name", channelName)
        title = json.optString("title", title)
        subtitle = json.optString("subtitle", subtitle)
        viewCount = json.optInt("view_count", viewCount)
        // Overwritten only when the key exists; toLongFromObject turns the raw value into a long.
        likes = toLongFromObject(json.opt("likes")).takeIf { json.has("likes") } ?: likes
        count = toLongFromObject(json.opt("count")).takeIf { json.has("count") } ?: count
        rankOrder = json.optInt("rank", rankOrder)
        status = json.optInt("status", status)
        type = json.optInt("type", type)
        streamType = json.optInt("stream_type", streamType)
        remoteUid = json.optInt("uid", remoteUid)
        // Only the number 1 counts as true, so is_following 2 gives false. followState is then
        // rewritten as 0 or 1 from it, whatever it was before.
        isFollowing = json.optInt("is_following", if (isFollowing) 1 else 0) == 1
        followState = if (isFollowing) 1 else 0
        isModerator = json.optInt("is_moderator", if (isModerator) 1 else 0) == 1
        isGuestStream = json.optInt("is_guest", if (isGuestStream) 1 else 0) == 1
        isBattleStream = json.optInt("is_battle", if (isBattleStream) 1 else 0) == 1
        isChatEnabled = json.optInt("chat_enabled", if (isChatEnabled) 1 else 0) == 1
        notifications = json.optInt("notifications", notifications)
        // details.user becomes the same object as user, not a copy. userId is taken from it only
        // while userId is still empty.
        json.optJSONObject("user")?.let {
            user = ActivityUser(it)
            details.user = user
            if (userId.isEmpty()) userId = user.userId()
        }
        json.optJSONObject("settings")?.let {
            // This runs only when a settings object is present. A key missing inside it resets to
            // its default (hideBadges and audioOnly false, giftsEnabled true) and does not keep
            // the old value.
            settings.hideBadges = it.optInt("hide_badges", 0) == 1
            settings.audioOnly = it.optInt("audio_only", 0) == 1
            settings.giftsEnabled = it.optInt("gifts_enabled", 1) == 1
        }
        json.optJSONObject("battle")?.let {
            battle.populateDetails(it)
        }
        // details.id follows streamId only while it is empty, so a later stream_id from JSON
        // leaves it unchanged. setStreamId keeps both in step.
        if (details.id.isEmpty()) details.id = streamId
    }

    fun setFromResponse(json: JSONObject?) = applyJson(json)

    fun update(json: JSONObject?) = applyJson(json)

    // Setters the push and deep link paths use

    fun setStreamId(id: String?) {
        streamId = id ?: ""
        details.id = streamId
    }

    fun setStreamData(data: String?) {
        streamData = data ?: ""
    }

    fun setUser(user: ActivityUser?) {
        this.user = user ?: ActivityUser()
        // user and details.user share one object. Null gives a new user, and userId is always
        // overwritten from it.
        details.user = this.user
        userId = this.user.userId()
    }

    fun setCoins(coins: Long) {
        this.coins = coins
    }

    fun addPeer(peerId: String) {
        peers.add(peerId)
    }

    // Reading

    fun getUser(): ActivityUser = user

    fun getStreamer(): ActivityUser = user

    fun streamer(): ActivityUser = user

    fun getHost(): ActivityUser = user

    fun getActivity(): Details = details

    fun getDetails(): Details = details

    fun getSettings(): Settings = settings

    fun getBattle(): LiveStreamInfoBattle = battle

    fun battleDetails(): LiveStreamInfoBattle = battle

    fun getChannelId(): String = channelId

    fun getTitle(): String = title

    fun getSubtitle(): String = subtitle

    fun getName(): String = user.getName()

    /**
     * Falls back to the name when the display name is empty.
     */
    fun displayName(): String = user.getDisplayName().ifEmpty { user.getName() }

    fun getGemsText(): String = count.toString()

    fun getRankOrder(): Int = rankOrder

    fun getIconRes(): Int = if (isLive()) R.drawable.icon_livestreaming_stats_gems else 0

    fun hasNotifications(): Boolean = notifications > 0

    fun isFollowing(): Boolean = isFollowing

    fun isGemsEnabled(): Boolean = isGemsEnabled

    fun isBattleGemsEnabled(): Boolean = isBattleGemsEnabled

    fun isLive(): Boolean = status == STATUS_LIVE

    /**
     * The id is trimmed first, so an id made only of spaces counts as invalid.
     */
    fun isValid(): Boolean = streamId.trim().isNotEmpty()

    fun isMediaStream(): Boolean = isValid() && userId.isNotEmpty()

    fun isHost(): Boolean = isHost

    fun isViewer(): Boolean = !isHost

    fun isWatching(): Boolean = !isHost && isLive()

    fun isHosting(): Boolean = isHost && isLive()

    fun isHostStream(): Boolean = !isGuestStream && !isBattleStream

    fun isGuestStream(): Boolean = isGuestStream

    fun isBattleHost(): Boolean = isHost && isBattleStream

    fun isBattleViewer(): Boolean = !isHost && isBattleStream

    // Whether this stream's host started the battle (is its challenger).
    fun isInitiator(): Boolean = battle.hostUser.userId() == user.userId()

    companion object {
        const val STATUS_LIVE = 1

        @JvmField
        val ENCODED_BYTES = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<LiveStreamInfo> = object : Parcelable.Creator<LiveStreamInfo> {
            override fun createFromParcel(parcel: Parcel): LiveStreamInfo = LiveStreamInfo(parcel)

            override fun newArray(size: Int): Array<LiveStreamInfo?> = arrayOfNulls(size)
        }
    }
}
