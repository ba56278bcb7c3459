package co.calvotro.clover.Live

import android.os.Parcel
import android.os.Parcelable

import co.calvotro.clover.DataModel.BaseObject
import co.calvotro.clover.R

import org.json.JSONObject

/**
 * One line of a live stream's chat: a regular message, a gift message or a ban/moderator notice, with its sender
 * (id, name, avatar, level, VIP tier, role) and, for a notice, the user it names.
 */
class LiveChatStreamObject() : BaseObject(), Parcelable {

    /**
     * Kotlin would give these properties the same JVM names as the explicit getUserId(),
     * getLevel(), setLevel(), setStreamId(), setBanned() and related methods below, so each
     * clashing accessor is renamed with JvmName.
     */
    @get:JvmName("userIdOf")
    var userId: String = ""
    var userName: String = ""
    var targetUserId: String = ""
    var targetName: String = ""
    @set:JvmName("assignStreamId")
    var streamId: String = ""
    var messageType: Int = MODE_REGULAR
    var roleLevel: Int = 0
    var vipTier: Int = 0
    @get:JvmName("levelOf")
    @set:JvmName("assignLevel")
    var level: Int = 0
    var giftCount: Int = 0
    var giftId: Int = 0
    var timestamp: Long = 0L
    var isHidden: Boolean = false
    var isFollowed: Boolean = false
    var isEnabled: Boolean = true
    @set:JvmName("assignInStreamList")
    var isInStreamList: Boolean = false
    @set:JvmName("assignInUserList")
    var isInUserList: Boolean = false
    @set:JvmName("assignBanned")
    var isBanned: Boolean = false
    private var avatarUrl: String = ""
    private var avatarFallbackUrl: String = ""
    private var giftImageUrl: String = ""
    private var source: String = ""
    private var key: String = ""
    // The card a special gift shows in the chat: its texts, icon and values
    private var cardTitle: String = ""
    private var cardSubtitle: String = ""
    private var cardDescription: String = ""
    private var iconRes: Int = 0
    private var keyA: Int = 0
    private var keyB: Int = 0
    private var keyC: Int = 0
    private var primaryValue: Int = 0
    private var secondaryValue: Int = 0

    val type: Int get() = messageType
    val itemType: Int get() = messageType
    @get:JvmName("displayNameOf")
    val displayName: String get() = userName
    val senderName: String get() = userName
    /**
     * This is true for role 3 (moderator), role 4 (host) and any higher value, unlike
     * isModerator() and isHost(), which match one role exactly.
     */
    val isStreamOwnerOrAdmin: Boolean get() = roleLevel >= ROLE_MODERATOR
    @get:JvmName("blackVipFlag")
    val isBlackVip: Boolean get() = vipTier == VIP_BLACK
    @get:JvmName("goldVipFlag")
    val isGoldVip: Boolean get() = vipTier == VIP_GOLD
    @get:JvmName("silverVipFlag")
    val isSilverVip: Boolean get() = vipTier == VIP_SILVER
    @get:JvmName("bronzeVipFlag")
    val isBronzeVip: Boolean get() = vipTier == VIP_BRONZE
    val isVipBlack: Boolean get() = isBlackVip
    val isVipGold: Boolean get() = isGoldVip
    val isVipSilver: Boolean get() = isSilverVip
    val isVipBronze: Boolean get() = isBronzeVip
    /**
     * 0 means no icon: a level of 0 shows nothing.
     */
    val levelIconRes: Int get() = if (level > 0) R.drawable.icon_livestreaming_stats_gems else 0
    val giftIconRes: Int get() = if (giftCount > 0) R.drawable.icon_coins else 0

    /**
     * A null or empty object leaves every field at its default. Each optString or optInt falls
     * back to the current default when its key is missing.
     */
    constructor(json: JSONObject?) : this() {
        if (json != null && json.length() > 0) {
            userId = json.optString("user_id", userId)
            userName = json.optString("name", userName)
            targetUserId = json.optString("target_user_id", targetUserId)
            // The message text is kept in targetName. updateMessage and setText(String) write the
            // same field.
            targetName = json.optString("text", targetName)
            messageType = json.optInt("type", messageType)
            roleLevel = json.optInt("role", roleLevel)
            vipTier = json.optInt("vip", vipTier)
            level = json.optInt("level", level)
            giftCount = json.optInt("gift_count", giftCount)
            giftId = json.optInt("gift_id", giftId)
            timestamp = toLongFromObject(json.opt("timestamp"))
            // Only a value of exactly 1 hides the sender. 0, 2 or a missing key all leave it
            // shown.
            isHidden = json.optInt("hidden", 0) == 1
            avatarUrl = json.optString("avatar", avatarUrl)
            avatarFallbackUrl = json.optString("avatar_thumb", avatarFallbackUrl)
            giftImageUrl = json.optString("gift_image", giftImageUrl)
            key = json.optString("id", key)
        }
        // Without an "id" (this includes a null JSON), the key is built from the sender, the
        // timestamp and System.nanoTime. For example, userId "42" and timestamp 1000 give
        // "42:1000:<nanos>". The nanoTime part keeps two messages with the same sender and
        // timestamp apart.
        if (key.isEmpty()) {
            key = userId + ":" + timestamp + ":" + System.nanoTime()
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and a new field must go in
     * the same place in both. The card fields are not parcelled, so they come back at their
     * defaults. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString() ?: ""
        userName = parcel.readString() ?: ""
        targetUserId = parcel.readString() ?: ""
        targetName = parcel.readString() ?: ""
        streamId = parcel.readString() ?: ""
        avatarUrl = parcel.readString() ?: ""
        avatarFallbackUrl = parcel.readString() ?: ""
        giftImageUrl = parcel.readString() ?: ""
        source = parcel.readString() ?: ""
        key = parcel.readString() ?: ""
        messageType = parcel.readInt()
        roleLevel = parcel.readInt()
        vipTier = parcel.readInt()
        level = parcel.readInt()
        giftCount = parcel.readInt()
        giftId = parcel.readInt()
        timestamp = parcel.readLong()
        // The bit layout is: 1 hidden, 2 followed, 4 enabled, 8 in stream list, 16 in user list,
        // 32 banned. For example, enabled and banned gives 4 + 32 = 36.
        val flags = parcel.readInt()
        isHidden = flags and 1 != 0
        isFollowed = flags and 2 != 0
        isEnabled = flags and 4 != 0
        isInStreamList = flags and 8 != 0
        isInUserList = flags and 16 != 0
        isBanned = flags and 32 != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(targetUserId)
        parcel.writeString(targetName)
        parcel.writeString(streamId)
        parcel.writeString(avatarUrl)
        parcel.writeString(avatarFallbackUrl)
        parcel.writeString(giftImageUrl)
        parcel.writeString(source)
        parcel.writeString(key)
        parcel.writeInt(messageType)
        parcel.writeInt(roleLevel)
        parcel.writeInt(vipTier)
        parcel.writeInt(level)
        parcel.writeInt(giftCount)
        parcel.writeInt(giftId)
        parcel.writeLong(timestamp)
        // These must be the same bits the parcel constructor tests.
        var bits = 0
        if (isHidden) bits = bits or 1
        if (isFollowed) bits = bits or 2
        if (isEnabled) bits = bits or 4
        if (isInStreamList) bits = bits or 8
        if (isInUserList) bits = bits or 16
        if (isBanned) bits = bits or 32
        parcel.writeInt(bits)
    }

    override fun describeContents(): Int = 0

    /**
     * key, isInStreamList, isInUserList and the card fields are not copied, so this object keeps
     * its own key and list state.
     */
    fun copyFrom(other: LiveChatStreamObject) {
        userId = other.userId
        userName = other.userName
        targetUserId = other.targetUserId
        targetName = other.targetName
        streamId = other.streamId
        messageType = other.messageType
        roleLevel = other.roleLevel
        vipTier = other.vipTier
        level = other.level
        giftCount = other.giftCount
        giftId = other.giftId
        timestamp = other.timestamp
        isHidden = other.isHidden
        isFollowed = other.isFollowed
        isEnabled = other.isEnabled
        isBanned = other.isBanned
        avatarUrl = other.avatarUrl
        avatarFallbackUrl = other.avatarFallbackUrl
        giftImageUrl = other.giftImageUrl
        source = other.source
    }

    fun bindSource(source: String?) {
        this.source = source ?: ""
    }

    fun getLabelSource(): String = source

    fun setStreamId(id: String?) {
        streamId = id ?: ""
    }

    /**
     * This sets the message type, not the text.
     */
    fun setText(type: Int) {
        messageType = type
    }

    fun setText(text: String) {
        updateMessage(text)
    }

    fun setLevel(value: Int) {
        level = value
    }

    fun getTitle(): String = cardTitle

    fun setTitle(title: String) {
        cardTitle = title
    }

    fun getSubtitle(): String = cardSubtitle

    fun setSubtitle(subtitle: String) {
        cardSubtitle = subtitle
    }

    fun setDescription(description: String) {
        cardDescription = description
    }

    fun getIconRes(): Int = iconRes

    fun setIconRes(res: Int) {
        iconRes = res
    }

    fun getKeyA(): Int = keyA

    fun getKeyB(): Int = keyB

    fun setKeyB(value: Int) {
        keyB = value
    }

    fun getKeyC(): Int = keyC

    fun setPrimaryValue(value: Int) {
        primaryValue = value
    }

    fun setSecondaryValue(value: Int) {
        secondaryValue = value
    }

    fun updateMessage(text: String) {
        targetName = text
    }

    fun updateImageUrl(url: String?) {
        giftImageUrl = url ?: ""
    }

    fun setBanned(value: Boolean) {
        isBanned = value
    }

    fun setInStreamList(value: Boolean) {
        isInStreamList = value
    }

    fun setInUserList(value: Boolean) {
        isInUserList = value
    }

    // Identity

    fun getUserId(): String = userId

    fun chatSenderId(): String = userId

    fun user(): String = userId

    fun target(): String = targetUserId

    fun messageKey(): String = key

    fun getChatKey(): String = key

    fun getDisplayName(): String = userName

    fun getLevel(): Int = level

    fun getAvatarUrl(): String = avatarUrl

    /**
     * An empty fallback falls back to the main avatar.
     */
    fun getAvatarFallbackUrl(): String = avatarFallbackUrl.ifEmpty { avatarUrl }

    fun getPhotoUrl(): String = avatarUrl

    fun photoUrl(): String = avatarUrl

    fun getPhotoFallbackUrl(): String = getAvatarFallbackUrl()

    fun getPhotoId(): String = userId

    fun getGiftImageUrl(): String = giftImageUrl

    // A message from a hidden sender, or one the viewer blocked, opens nothing.
    fun blocked(): Boolean = isHidden || !isEnabled

    /**
     * All three conditions are needed. source is only set through bindSource or a parcel, never
     * from JSON.
     */
    fun isBattleGift(): Boolean = messageType == MODE_GIFT && giftId != 0 && source.isNotEmpty()

    /**
     * A single gift is not featured; two or more are.
     */
    fun isFeatured(): Boolean = messageType == MODE_GIFT && giftCount > 1

    fun count(): Int = giftCount

    // Roles and tiers

    fun getUserType(): Int = roleLevel

    fun memberType(): Int = roleLevel

    fun isModerator(): Boolean = roleLevel == ROLE_MODERATOR

    fun isHost(): Boolean = roleLevel == ROLE_HOST

    /**
     * Any non-zero tier counts, including values outside 1..4, for which getBadgeResId gives 0.
     */
    fun isVip(): Boolean = vipTier != 0

    fun getVipStatus(): Int = vipTier

    fun isBlackVip(): Boolean = isBlackVip

    fun isGoldVip(): Boolean = isGoldVip

    fun isSilverVip(): Boolean = isSilverVip

    fun isBronzeVip(): Boolean = isBronzeVip

    fun badgeType(): Int = vipTier

    /**
     * 0 means no badge.
     */
    fun getBadgeResId(): Int = when (vipTier) {
        VIP_BLACK -> R.drawable.ic_vip_black_outline_no
        VIP_GOLD -> R.drawable.ic_vip_gold_outline_no
        VIP_SILVER -> R.drawable.ic_vip_silver_outline_no
        VIP_BRONZE -> R.drawable.ic_vip_bronze_outline_no
        else -> 0
    }

    fun badgeImageRes(): Int = getBadgeResId()

    // Text

    /** Cuts [text] to [max] characters, ending it with [suffix] when it was longer. */
    fun truncate(text: String?, max: Int, suffix: String): String {
        val value = text ?: ""
        // The result can be longer than max by the suffix's length, e.g. ("Alexander", 5, "...")
        // gives "Alexa...". max must not be negative. A null text gives "".
        return if (value.length > max) value.substring(0, max) + suffix else value
    }

    fun formatMessage(text: String?, max: Int, suffix: String): String = truncate(text, max, suffix)

    fun formatDisplayName(name: String?, max: Int, suffix: String): String = truncate(name, max, suffix)

    fun buildLabel(name: String?, max: Int, suffix: String): String = truncate(name, max, suffix)

    fun decodeChatName(name: String?, max: Int, suffix: String): String = truncate(name, max, suffix)

    companion object {
        const val MODE_REGULAR = 0
        const val MODE_GIFT = 1
        const val MODE_BONUS_BOT = 2
        const val MODE_MODERATOR = 3
        const val MODE_QUAD = 4

        const val ROLE_HOST = 4
        const val ROLE_MODERATOR = 3

        const val VIP_BRONZE = 1
        const val VIP_SILVER = 2
        const val VIP_GOLD = 3
        const val VIP_BLACK = 4

        @JvmField
        val modeQuad = MODE_QUAD

        /** The message type whose user of interest is the target, not the sender (a ban or moderator notice). */
        @JvmStatic
        fun targetUserType(): Int = MODE_MODERATOR

        @JvmField
        val CREATOR: Parcelable.Creator<LiveChatStreamObject> = object : Parcelable.Creator<LiveChatStreamObject> {
            // Android needs CREATOR to rebuild the object through the parcel constructor.
            override fun createFromParcel(parcel: Parcel): LiveChatStreamObject = LiveChatStreamObject(parcel)

            override fun newArray(size: Int): Array<LiveChatStreamObject?> = arrayOfNulls(size)
        }
    }
}
