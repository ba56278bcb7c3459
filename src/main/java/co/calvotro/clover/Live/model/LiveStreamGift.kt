/*
 * Holds one gift event from a live stream as a mutable record that can be filled from a JSON
 * object, copied from another instance, or moved through a Parcel. Every JSON key and several
 * message fragments are produced at run time by private companion decoders, each of which writes
 * its string into element 0 of a one-element array that the caller then casts and interns.
 * loadChat reads the numeric and text fields and finishes with updateDerivedFields, which builds
 * attachment, giftKey, senderAvatar and badgeUrl from them. copyFrom and updateChat then use
 * attachment and senderAvatar to set the message and image of the chat object. The companion's
 * static key fields are set once by initKeys and are read by every decoder call.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseDataObject
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Utilities.CloverApp
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CharCipherState
import unnamed.ReflectionCache
import unnamed.ShortCipherState

/**
 * Every constructor runs the init block first, so the JSON and Parcel constructors start from its
 * defaults and overwrite them; the class is open and most methods can be overridden.
 */
open class LiveStreamGift() : BaseDataObject(), Parcelable {
    /**
     * Read from JSON by both loadChat and parseChat; isValid and isComplete both require it to be
     * above zero.
     */
    var id: Int

    @JvmField
    var price: Int

    @JvmField
    var amount: Int

    /**
     * The private setter means outside code only reads this; loadChat, copy, copyFrom and the
     * Parcel constructor are the only writers.
     */
    var type: Int
        private set

    var isCoin: Int
        private set

    var senderId: Int
        private set

    /**
     * Must be non-blank for isValid, and for updateDerivedFields to rebuild attachment.
     */
    var gift: String = ""

    var senderName: String = ""

    // Setting the state code also refreshes the label derived from it.
    var stateCode: Int = 0
        set(value) {
            // Kotlin applies the "= 0" initializer straight to the backing field, so this setter
            // first runs on the assignment in init; in the Parcel constructor, copy and copyFrom a
            // later explicit giftKey assignment replaces the label computed here.
            field = value
            giftKey = toStringFromInt(value)
        }

    /**
     * Copied and parceled like the other fields, but no derived value or check in this class reads
     * it.
     */
    var senderBadge: Int
        private set

    /**
     * isBundle compares this against 2.
     */
    @JvmField
    var bundle: Int

    /**
     * Base of senderAvatar, which gets a density suffix appended; isValid requires it to be
     * non-empty.
     */
    @JvmField
    var senderUrl: String = ""

    /**
     * Copied into badgeUrl by updateDerivedFields when non-blank; isValid requires it to be
     * non-empty.
     */
    @JvmField
    var senderVerified: String = ""

    /**
     * Built by updateDerivedFields and appended to the end of every message text set by copyFrom
     * and updateChat.
     */
    var attachment: String = ""
        private set

    /**
     * The last writer wins: init, the stateCode setter, updateDerivedFields, the Parcel
     * constructor, copy and copyFrom all assign it.
     */
    var giftKey: String

    /**
     * Set only when senderUrl is non-blank; imageUrl returns it, and copyFrom and updateChat pass
     * it to the chat's image url.
     */
    var senderAvatar: String
        private set

    /**
     * Holds the last non-blank senderVerified seen by updateDerivedFields.
     */
    var badgeUrl: String
        private set

    var comment: String
        private set

    /**
     * parseChat replaces this instance, while copyFrom and updateChat change the existing one in
     * place; copy and the Parcel path leave it out, so an unparceled object gets the fresh one
     * from init.
     */
    var chat: LiveChatStreamObject

    /**
     * Only parseChat reads it from JSON; isComplete requires it to be non-empty, and copy carries
     * it over but copyFrom does not.
     */
    var fallbackValue: String

    var role: Int
        private set

    /**
     * Read through toLongFromObject so it keeps the Long type of the field.
     */
    var timestamp: Long
        private set

    /**
     * Assigns every field, several of them twice; only the final assignment matters. For example,
     * giftKey ends up holding the label from the second decode.
     */
    init {
        // The decoder returns its string by writing into element 0 of this one-element array.
        val initialLabel = arrayOfNulls<Any>(1)
        decryptShorts(
            View.combineMeasuredStates(0, 0).toShort(),
            SystemClock.elapsedRealtime().compareTo(0L) + 2120129124,
            SystemClock.elapsedRealtime().compareTo(0L) - 40,
            216404322 - AndroidCharacter.getMirror('0').code,
            (-78 - TextUtils.indexOf("", '0', 0)).toByte(),
            initialLabel
        )
        giftKey = (initialLabel[0] as String).intern()
        senderAvatar = ""
        badgeUrl = ""
        comment = ""
        chat = LiveChatStreamObject()
        fallbackValue = ""
        id = 0
        price = 0
        amount = 0
        type = 0
        isCoin = 0
        senderId = 0
        gift = ""
        senderName = ""
        // This assignment goes through the setter, so giftKey briefly becomes toStringFromInt(0)
        // until the second decoded label replaces it below.
        stateCode = 0
        senderBadge = 0
        bundle = 0
        senderUrl = ""
        senderVerified = ""
        comment = ""
        attachment = ""
        val defaultLabel = arrayOfNulls<Any>(1)
        decryptShorts(
            PointF.length(0.0f, 0.0f).compareTo(0.0f).toShort(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2120129125,
            -39 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            216404274 - ExpandableListView.getPackedPositionGroup(0L),
            (-77 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
            defaultLabel
        )
        giftKey = (defaultLabel[0] as String).intern()
        senderAvatar = ""
        badgeUrl = ""
        chat = LiveChatStreamObject()
        fallbackValue = ""
        role = 0
        timestamp = 0L
    }

    /**
     * A null or empty object leaves every default in place, because loadChat returns at once.
     */
    constructor(json: JSONObject?) : this() {
        loadChat(json)
    }

    /**
     * Reads must match writeToParcel's order and types exactly, since a single mismatch shifts
     * every value after it. A null string from the parcel becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        price = parcel.readInt()
        amount = parcel.readInt()
        type = parcel.readInt()
        isCoin = parcel.readInt()
        senderId = parcel.readInt()
        gift = parcel.readString() ?: ""
        senderName = parcel.readString() ?: ""
        stateCode = parcel.readInt()
        senderBadge = parcel.readInt()
        bundle = parcel.readInt()
        senderUrl = parcel.readString() ?: ""
        senderVerified = parcel.readString() ?: ""
        attachment = parcel.readString() ?: ""
        // Replaces the giftKey that the stateCode setter derived a few reads earlier, so the
        // parceled label is the one kept.
        giftKey = parcel.readString() ?: ""
        senderAvatar = parcel.readString() ?: ""
        badgeUrl = parcel.readString() ?: ""
        comment = parcel.readString() ?: ""
        role = parcel.readInt()
        timestamp = parcel.readLong()
        fallbackValue = parcel.readString() ?: ""
    }

    /**
     * Each field uses the same pattern. It decodes a key and tests it with isNull, which is true
     * both for a missing key and for a JSON null. If that passes, it decodes the key used for the
     * read and stores the value. A field whose test fails keeps its current value. Integers go
     * through toIntFromObject and text through optString. The early return on a null or empty
     * object also skips updateDerivedFields.
     */
    open fun loadChat(json: JSONObject?) {
        if (json == null || json.length() <= 0) return

        val idKey = arrayOfNulls<Any>(1)
        decryptShorts(
            (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
            TextUtils.indexOf("", '0', 0) + 2120129183,
            View.resolveSize(0, 0) - 39,
            216404295 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (-48 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
            idKey
        )
        // An object that lacks this key, or holds null under it, leaves id as it was.
        if (!json.isNull((idKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                2120129182 - Color.alpha(0),
                -38 - AudioTrack.getMaxVolume().compareTo(0.0f),
                Drawable.resolveOpacity(0, 0) + 216404295,
                (-48 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
                readKey
            )
            id = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val priceKey = arrayOfNulls<Any>(1)
        decryptShorts(
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toShort(),
            2120129194 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            -39 - TextUtils.indexOf("", "", 0),
            216404297 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (63 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            priceKey
        )
        if (!json.isNull((priceKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                View.resolveSize(0, 0).toShort(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 2120129195,
                -39 - ((Process.getThreadPriority(0) + 20) shr 6),
                216404297 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                (63 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                readKey
            )
            price = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val amountKey = arrayOfNulls<Any>(1)
        // Some keys come from decryptChars instead of decryptShorts; both deliver the string in
        // element 0 of the array in the same way.
        decryptChars(charArrayOf(), 1 - TextUtils.getOffsetAfter("", 0), amountKey)
        if (!json.isNull((amountKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - ((Process.getThreadPriority(0) + 20) shr 6), readKey)
            amount = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val typeKey = arrayOfNulls<Any>(1)
        decryptShorts(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
            2120129180 - TextUtils.indexOf("", ""),
            -38 - Process.getElapsedCpuTime().compareTo(0L),
            216404302 - KeyEvent.getDeadChar(0, 0),
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 45).toByte(),
            typeKey
        )
        if (!json.isNull((typeKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                TextUtils.getOffsetBefore("", 0).toShort(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2120129180,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 39,
                216404302 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ((Process.myPid() shr 22) + 45).toByte(),
                readKey
            )
            type = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val coinKey = arrayOfNulls<Any>(1)
        decryptShorts(
            (ImageFormat.getBitsPerPixel(0) + 1).toShort(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2120129193,
            ViewConfiguration.getScrollFriction().compareTo(0.0f) - 40,
            MotionEvent.axisFromString("") + 216404309,
            (-122 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
            coinKey
        )
        if (!json.isNull((coinKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toShort(),
                TypedValue.complexToFloat(0).compareTo(0.0f) + 2120129193,
                -39 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 216404308,
                (-121 - KeyEvent.keyCodeFromString("")).toByte(),
                readKey
            )
            isCoin = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val senderIdKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), 1 - (ViewConfiguration.getLongPressTimeout() shr 16), senderIdKey)
        if (!json.isNull((senderIdKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), SystemClock.uptimeMillis().compareTo(0L), readKey)
            senderId = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val giftNameKey = arrayOfNulls<Any>(1)
        decryptShorts(
            View.resolveSizeAndState(0, 0, 0).toShort(),
            Color.argb(0, 0, 0, 0) + 2120129187,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 39,
            216404311 - View.MeasureSpec.getSize(0),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 68).toByte(),
            giftNameKey
        )
        if (!json.isNull((giftNameKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                ExpandableListView.getPackedPositionType(0L).toShort(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2120129186,
                -38 - AudioTrack.getMaxVolume().compareTo(0.0f),
                216404310 - TextUtils.lastIndexOf("", '0', 0),
                (View.combineMeasuredStates(0, 0) - 68).toByte(),
                readKey
            )
            // gift is later combined with senderName into attachment by updateDerivedFields.
            gift = json.optString((readKey[0] as String).intern())
        }

        val senderNameKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), 1 - TextUtils.getOffsetAfter("", 0), senderNameKey)
        if (!json.isNull((senderNameKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - (ViewConfiguration.getTouchSlop() shr 8), readKey)
            senderName = json.optString((readKey[0] as String).intern())
        }

        val stateKey = arrayOfNulls<Any>(1)
        decryptShorts(
            ExpandableListView.getPackedPositionType(0L).toShort(),
            TypedValue.complexToFloat(0).compareTo(0.0f) + 2120129176,
            -39 - ExpandableListView.getPackedPositionType(0L),
            KeyEvent.getDeadChar(0, 0) + 216404315,
            (TextUtils.indexOf("", "", 0, 0) + 35).toByte(),
            stateKey
        )
        if (!json.isNull((stateKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toShort(),
                2120129175 - KeyEvent.getModifierMetaStateMask().toByte(),
                -40 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 216404315,
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 35).toByte(),
                readKey
            )
            // This goes through the stateCode setter, so giftKey is refreshed here and again in
            // updateDerivedFields.
            stateCode = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val badgeKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), TextUtils.indexOf("", "", 0, 0) + 1, badgeKey)
        if (!json.isNull((badgeKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 1, readKey)
            senderBadge = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val bundleKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 1, bundleKey)
        if (!json.isNull((bundleKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), -TextUtils.indexOf("", '0', 0), readKey)
            bundle = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val senderUrlKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), Color.rgb(0, 0, 0) + 16777217, senderUrlKey)
        if (!json.isNull((senderUrlKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), -Process.getGidForName(""), readKey)
            senderUrl = json.optString((readKey[0] as String).intern())
        }

        val verifiedKey = arrayOfNulls<Any>(1)
        decryptShorts(
            View.combineMeasuredStates(0, 0).toShort(),
            ((Process.getThreadPriority(0) + 20) shr 6) + 2120129194,
            -40 - TextUtils.indexOf("", '0', 0),
            MotionEvent.axisFromString("") + 216404321,
            (111 - View.MeasureSpec.getSize(0)).toByte(),
            verifiedKey
        )
        if (!json.isNull((verifiedKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                Color.red(0).toShort(),
                2120129193 - TextUtils.lastIndexOf("", '0', 0),
                -39 - View.resolveSizeAndState(0, 0, 0),
                216404320 - View.combineMeasuredStates(0, 0),
                (TextUtils.indexOf("", '0') + 112).toByte(),
                readKey
            )
            senderVerified = json.optString((readKey[0] as String).intern())
        }

        val commentKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), -Process.getGidForName(""), commentKey)
        if (!json.isNull((commentKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), readKey)
            comment = json.optString((readKey[0] as String).intern())
        }

        val roleKey = arrayOfNulls<Any>(1)
        decryptShorts(
            View.resolveSize(0, 0).toShort(),
            Color.green(0) + 2120129195,
            -39 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            TextUtils.indexOf("", '0', 0, 0) + 216404334,
            (-101 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte(),
            roleKey
        )
        if (!json.isNull((roleKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
                2120129195 + Color.argb(0, 0, 0, 0),
                -39 - TextUtils.indexOf("", ""),
                Color.argb(0, 0, 0, 0) + 216404333,
                (TextUtils.indexOf("", '0', 0, 0) - 101).toByte(),
                readKey
            )
            role = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }

        val timestampKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1, timestampKey)
        if (!json.isNull((timestampKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 1, readKey)
            timestamp = toLongFromObject(json.opt((readKey[0] as String).intern()))
        }

        // Runs after all reads so attachment, giftKey, senderAvatar and badgeUrl reflect the
        // values just loaded.
        updateDerivedFields()
    }

    /**
     * Changes only id, chat and fallbackValue, and unlike loadChat it does not call
     * updateDerivedFields. The chat is rebuilt from this same JSON even when the id test fails,
     * and source is handed to its bindSource.
     */
    open fun parseChat(json: JSONObject?, source: String) {
        if (json == null) return
        if (json.length() <= 0) return

        val idKey = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), idKey)
        if (!json.isNull((idKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - PointF.length(0.0f, 0.0f).compareTo(0.0f), readKey)
            id = toIntFromObject(json.opt((readKey[0] as String).intern()))
        }
        // Discards the previous chat object, including any message or image url set on it earlier.
        chat = LiveChatStreamObject(json)
        chat.bindSource(source)

        val fallbackKey = arrayOfNulls<Any>(1)
        decryptShorts(
            Gravity.getAbsoluteGravity(0, 0).toShort(),
            2120129192 - SystemClock.elapsedRealtime().compareTo(0L),
            -39 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            216404339 - TextUtils.lastIndexOf("", '0', 0),
            (10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            fallbackKey
        )
        if (!json.isNull((fallbackKey[0] as String).intern())) {
            val readKey = arrayOfNulls<Any>(1)
            decryptShorts(
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2120129191,
                (ViewConfiguration.getPressedStateDuration() shr 16) - 39,
                (ViewConfiguration.getScrollBarSize() shr 8) + 216404340,
                (View.MeasureSpec.getMode(0) + 10).toByte(),
                readKey
            )
            fallbackValue = json.optString((readKey[0] as String).intern())
        }
    }

    /**
     * Copies the scalar and text fields, then writes a message built from flag and attachment into
     * the existing chat; fallbackValue and chat are not copied. role and timestamp are copied only
     * on the non-blank flag paths, because the blank path returns before reaching them.
     */
    @Deprecated("use copy() and other relevant method")
    open fun copyFrom(src: LiveStreamGift, full: Boolean, flag: String) {
        id = src.id
        price = src.price
        amount = src.amount
        type = src.type
        isCoin = src.isCoin
        senderId = src.senderId
        gift = src.gift
        senderName = src.senderName
        stateCode = src.stateCode
        senderBadge = src.senderBadge
        bundle = src.bundle
        senderUrl = src.senderUrl
        senderVerified = src.senderVerified
        attachment = src.attachment
        // Comes after the stateCode setter has run, so the source's label replaces the derived
        // one.
        giftKey = src.giftKey
        senderAvatar = src.senderAvatar
        badgeUrl = src.badgeUrl
        comment = src.comment
        // Uses the senderAvatar just copied from src, not this object's earlier value.
        chat.updateImageUrl(senderAvatar)

        // trim makes a whitespace-only flag count as blank; the message is then one decoded prefix
        // followed by attachment.
        if (flag.trim().isEmpty()) {
            val prefix = arrayOfNulls<Any>(1)
            decryptShorts(
                Color.alpha(0).toShort(),
                2120129148 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                -39 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                TextUtils.indexOf("", "", 0, 0) + 216404353,
                (23 - View.combineMeasuredStates(0, 0)).toByte(),
                prefix
            )
            chat.updateMessage((prefix[0] as String).intern() + attachment)
            return
        }

        // A flag longer than 14 characters is cut to its first 11. A 20-character flag keeps
        // characters 0 to 10, while a 14-character flag takes the else branch and is used whole.
        if (flag.length > 14) {
            val shortened = flag.substring(0, 11)
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - TextUtils.indexOf("", ""), prefix)
            val separator = arrayOfNulls<Any>(1)
            decryptShorts(
                ExpandableListView.getPackedPositionGroup(0L).toShort(),
                Gravity.getAbsoluteGravity(0, 0) + 2120129123,
                -39 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                216404348 - TextUtils.indexOf("", '0'),
                (ExpandableListView.getPackedPositionGroup(0L) - 104).toByte(),
                separator
            )
            chat.updateMessage((prefix[0] as String).intern() + shortened + (separator[0] as String).intern() + attachment)
        } else {
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 1, prefix)
            val separator = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), separator)
            chat.updateMessage((prefix[0] as String).intern() + flag + (separator[0] as String).intern() + attachment)
        }
        role = src.role
        timestamp = src.timestamp
    }

    /**
     * Copies every field the Parcel carries plus fallbackValue, leaves chat untouched and sends no
     * message update.
     */
    open fun copy(src: LiveStreamGift) {
        id = src.id
        price = src.price
        amount = src.amount
        type = src.type
        isCoin = src.isCoin
        senderId = src.senderId
        gift = src.gift
        senderName = src.senderName
        stateCode = src.stateCode
        senderBadge = src.senderBadge
        bundle = src.bundle
        senderUrl = src.senderUrl
        senderVerified = src.senderVerified
        comment = src.comment
        role = src.role
        timestamp = src.timestamp
        attachment = src.attachment
        // Replaces the giftKey that the stateCode setter computed, keeping the source's label.
        giftKey = src.giftKey
        senderAvatar = src.senderAvatar
        badgeUrl = src.badgeUrl
        fallbackValue = src.fallbackValue
    }

    /**
     * Rebuilds derived fields from the base ones. A blank input leaves its derived field as it was
     * rather than clearing it. With senderName "A" and gift "B", attachment becomes "A", a decoded
     * separator and then "B". A blank senderName gives just "B", and a blank gift keeps the old
     * attachment.
     */
    open fun updateDerivedFields() {
        if (gift.trim().isNotEmpty()) {
            if (senderName.trim().isNotEmpty()) {
                val separator = arrayOfNulls<Any>(1)
                decryptChars(charArrayOf(), 1 - ((Process.getThreadPriority(0) + 20) shr 6), separator)
                attachment = senderName + (separator[0] as String).intern() + gift
            } else {
                attachment = gift
            }
        }
        // Unlike the other derived fields, this one is recomputed every time, whatever stateCode
        // holds.
        giftKey = toStringFromInt(stateCode)
        if (senderUrl.trim().isNotEmpty()) {
            // densitySuffix reads the current display density on every call.
            senderAvatar = senderUrl + densitySuffix()
        }
        if (senderVerified.trim().isNotEmpty()) {
            badgeUrl = senderVerified
        }
    }

    /**
     * newChat is copied in first, and its message and image url are then overwritten, so only its
     * other state survives.
     */
    open fun updateChat(newChat: LiveChatStreamObject, text: String) {
        chat.copyFrom(newChat)
        // A 16-character text such as "abcdefghijklmnop" is cut to "abcdefghijk" before the
        // separator and attachment are added.
        if (text.length > 14) {
            val shortened = text.substring(0, 11)
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 1, prefix)
            val separator = arrayOfNulls<Any>(1)
            decryptShorts(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                2120129123 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                ExpandableListView.getPackedPositionGroup(0L) - 39,
                KeyEvent.getModifierMetaStateMask().toByte() + 216404350,
                (ImageFormat.getBitsPerPixel(0) - 103).toByte(),
                separator
            )
            chat.updateMessage((prefix[0] as String).intern() + shortened + (separator[0] as String).intern() + attachment)
        } else if (text.isEmpty()) {
            val prefix = arrayOfNulls<Any>(1)
            decryptShorts(
                Gravity.getAbsoluteGravity(0, 0).toShort(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 2120129148,
                -40 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                216404353 - KeyEvent.normalizeMetaState(0),
                ((ViewConfiguration.getTouchSlop() shr 8) + 23).toByte(),
                prefix
            )
            chat.updateMessage((prefix[0] as String).intern() + attachment)
        } else {
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), -KeyEvent.getModifierMetaStateMask().toByte(), prefix)
            val separator = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - TextUtils.getTrimmedLength(""), separator)
            chat.updateMessage((prefix[0] as String).intern() + text + (separator[0] as String).intern() + attachment)
        }
        // Set last, so the density-sized avatar replaces any image url that came from newChat.
        chat.updateImageUrl(senderAvatar)
    }

    // Picks the image suffix matching the screen density.
    fun densitySuffix(): String {
        // The tests split densityDpi into at most 120, 121 to 160, 161 to 240, 241 to 320 and
        // above 480. Values from 321 to 480 fall through to the final decode: 400 dpi fails every
        // "<=" test and the "> 480" test, and so does exactly 480.
        val densityDpi = CloverApp.getAppContext().resources.displayMetrics.densityDpi
        if (densityDpi <= 120) {
            val out = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 1, out)
            return (out[0] as String).intern()
        }
        if (densityDpi <= 160) {
            val out = arrayOfNulls<Any>(1)
            decryptShorts(
                Color.green(0).toShort(),
                Process.getElapsedCpuTime().compareTo(0L) + 2120129171,
                ExpandableListView.getPackedPositionGroup(0L) - 39,
                216404275 - Gravity.getAbsoluteGravity(0, 0),
                (TextUtils.indexOf("", '0', 0, 0) - 124).toByte(),
                out
            )
            return (out[0] as String).intern()
        }
        if (densityDpi <= 240) {
            val out = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 1 - KeyEvent.keyCodeFromString(""), out)
            return (out[0] as String).intern()
        }
        if (densityDpi <= 320) {
            val out = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), SystemClock.currentThreadTimeMillis().compareTo(-1L), out)
            return (out[0] as String).intern()
        }
        if (densityDpi > 480) {
            val out = arrayOfNulls<Any>(1)
            decryptShorts(
                (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
                2120129172 - Color.red(0),
                -39 - KeyEvent.normalizeMetaState(0),
                TextUtils.lastIndexOf("", '0') + 216404288,
                (-128 - TextUtils.lastIndexOf("", '0')).toByte(),
                out
            )
            return (out[0] as String).intern()
        }
        val out = arrayOfNulls<Any>(1)
        decryptShorts(
            (Process.myPid() shr 22).toShort(),
            View.resolveSize(0, 0) + 2120129172,
            -40 - ImageFormat.getBitsPerPixel(0),
            216404280 - Drawable.resolveOpacity(0, 0),
            (TextUtils.indexOf("", "") - 128).toByte(),
            out
        )
        return (out[0] as String).intern()
    }

    // The gift's image, sized for the screen density
    val imageUrl: String
        get() = senderAvatar

    /**
     * Method form of the imageUrl property; both return senderAvatar.
     */
    fun imageUrl(): String = senderAvatar

    // The streamer the gift was sent to (a battle has two): the target of the gift's chat message.
    fun recipient(): String = chat.targetUserId

    /**
     * Returns the same value as the badgeUrl property getter, for method-style callers.
     */
    fun badgeUrl(): String = badgeUrl

    /**
     * Only the exact value 2 counts; 0, 1 and any other number give false.
     */
    fun isBundle(): Boolean {
        return bundle == 2
    }

    /**
     * gift is trimmed, but senderUrl and senderVerified only need to be non-empty, so whitespace
     * strings pass here even though updateDerivedFields skips them. A negative stateCode fails.
     */
    open fun isValid(): Boolean {
        return id > 0 &&
            gift.trim().isNotEmpty() &&
            stateCode >= 0 &&
            senderUrl.isNotEmpty() &&
            senderVerified.isNotEmpty()
    }

    /**
     * Adds fallbackValue to the isValid conditions. loadChat never sets it, so an object filled
     * only by loadChat fails unless parseChat, copy or a Parcel supplied it.
     */
    fun isComplete(): Boolean {
        return id > 0 &&
            gift.trim().isNotEmpty() &&
            stateCode >= 0 &&
            senderUrl.isNotEmpty() &&
            senderVerified.isNotEmpty() &&
            fallbackValue.isNotEmpty()
    }

    /**
     * The order here must match the Parcel constructor's reads. chat is not written, so it does
     * not survive parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(price)
        dest.writeInt(amount)
        dest.writeInt(type)
        dest.writeInt(isCoin)
        dest.writeInt(senderId)
        dest.writeString(gift)
        dest.writeString(senderName)
        dest.writeInt(stateCode)
        dest.writeInt(senderBadge)
        dest.writeInt(bundle)
        dest.writeString(senderUrl)
        dest.writeString(senderVerified)
        dest.writeString(attachment)
        dest.writeString(giftKey)
        dest.writeString(senderAvatar)
        dest.writeString(badgeUrl)
        dest.writeString(comment)
        dest.writeInt(role)
        dest.writeLong(timestamp)
        dest.writeString(fallbackValue)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Static state shared by every instance and every decode call: the keys are written once by
     * initKeys and then only read.
     */
    companion object {
        @JvmField
        val NAME_TABLE: ByteArray = byteArrayOf()
        const val NAME_SEED = 169

        /**
         * byteTable and shortTable supply entries to decryptShorts; the integer keys are combined
         * with fixed xor constants before use.
         */
        private var byteTable: ByteArray? = null
        private var shortKey = 0
        private var offsetKey = 0
        private var seedKey = 0
        private var shortTable: ShortArray? = null
        private var charKey = 0L

        /**
         * The companion initializer runs when the class is first initialized, before any instance
         * init block calls the decoders, so the keys are already set.
         */
        init {
            initKeys()
        }

        /**
         * Parcelable requires this: createFromParcel delegates to the Parcel constructor, and
         * newArray returns an array of nulls of the given size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveStreamGift> = object : Parcelable.Creator<LiveStreamGift> {
            override fun createFromParcel(`in`: Parcel): LiveStreamGift {
                return LiveStreamGift(`in`)
            }

            override fun newArray(size: Int): Array<LiveStreamGift?> {
                return arrayOfNulls(size)
            }
        }

        // Decodes an encoded string from the short/byte tables into out[0].
        private fun decryptShorts(s: Short, i: Int, i1: Int, i2: Int, b: Byte, out: Array<Any?>) {
            // First it gets a character count by reflectively calling a two-int method with i1 and
            // shortKey; a result of -1 makes it take the count from the tables instead. When the
            // count is positive, a second reflected call with the state, i, seedKey and the
            // builder produces the first character. A loop then reads table entries backwards to
            // derive each following character from the previous one.
            val state = ShortCipherState()
            val builder = StringBuilder()
            val key = shortKey
            var count: Int = try {
                val args = arrayOf<Any?>(i1, key)
                // The Method is cached in ReflectionCache.methods under a fixed key, so the class
                // load and name decode happen only on the first call.
                var method = ReflectionCache.methods[449664032]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1591,
                        (52666 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[449664032] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
                // hands the caller the underlying exception; anything without a cause is rethrown
                // as it is.
                val cause = t.cause
                if (cause != null) throw cause
                throw t
            }
            val fromTable = count == -1
            if (fromTable) {
                var bytes = byteTable
                if (bytes != null) {
                    // Each entry goes through a reflected one-argument method into a new array;
                    // byteTable itself is not changed.
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods[1863615137]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    129 - (Process.myTid() shr 22),
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                    31 - View.getDefaultSize(0, 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods[1863615137] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (t: Throwable) {
                            val cause = t.cause
                            if (cause != null) throw cause
                            throw t
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = byteTable
                    val offset = offsetKey
                    val index: Int = try {
                        val args = arrayOf<Any?>(i2, offset)
                        var method = ReflectionCache.methods[449664032]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1591,
                                (Gravity.getAbsoluteGravity(0, 0) + 52666).toChar(),
                                ViewConfiguration.getScrollFriction().compareTo(0.0f)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decryptName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[449664032] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) throw cause
                        throw t
                    }
                    // The count comes from the table entry at an index computed reflectively from
                    // i2 and offsetKey, plus the unmasked shortKey, and is narrowed to a byte,
                    // which limits it to -128 through 127.
                    count = ((table!![index].toLong() xor 0x789c80a26d512898L).toInt().toByte() +
                        (shortKey.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![i2 + (offsetKey.toLong() xor 0x789c80a26d512898L).toInt()].toLong() xor
                        0x789c80a26d512898L).toInt().toShort() +
                        (shortKey.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder empty, so out[0] receives an empty
            // string.
            if (count > 0) {
                // The start index in the table is derived from i2, the count and offsetKey, plus
                // one on the path where the count came from the table.
                state.position = i2 + count - 2 + (offsetKey.toLong() xor 0x789c80a26d512898L).toInt() +
                    (if (fromTable) 1 else 0)
                val seed = seedKey
                // The reflected call receives the state, i, seedKey and the builder, and returns
                // the builder, to which state.current is then appended as the first character.
                val result: Any? = try {
                    val args = arrayOf<Any?>(state, i, seed, builder)
                    var method = ReflectionCache.methods[1545653321]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 160,
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            Color.rgb(0, 0, 0) + 16777251
                        ) as Class<*>
                        val first = (NAME_SEED and 7).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(first, second.toShort(), second.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods[1545653321] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) throw cause
                    throw t
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        decoded[index] = (bytes[index].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                state.count = 1
                // state.count starts at 1 because the first character is already appended. With a
                // count of 3 the loop runs for 1 and 2, giving a 3-character result.
                while (state.count < count) {
                    if (useBytes) {
                        // The post-decrement walks the table backwards, one entry per character.
                        val value = (byteTable!![state.position--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        // Each character is the previous character plus (entry + s) xor b, with
                        // the sum narrowed to a byte first, or to a short on the short-table path.
                        state.current = (state.previous.code + ((value + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        state.current = (state.previous.code + ((value + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Decodes an encoded char sequence into out[0].
        private fun decryptChars(cs: CharArray, i: Int, out: Array<Any?>) {
            // CharCipherState.decode returns a char array whose first four slots act as a rolling
            // key. Each later slot is xored with one of those four, transformed by a reflected
            // three-long method with its offset and charKey, and written back in place. The string
            // returned is everything after the first four slots.
            val state = CharCipherState()
            val chars = CharCipherState.decode(charKey xor 0x440c0a7f3e4f22c7L, cs, i)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // index % 4 cycles through the key slots: index 4 pairs with slot 0, 5 with slot
                // 1, and 8 with slot 0 again.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                val decoded: Char = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    var method = ReflectionCache.methods[-1889512434]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1260 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (View.MeasureSpec.getMode(0) + 8618).toChar(),
                            1 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptName(7, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1889512434] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) throw cause
                    throw t
                }
                // The decoded character replaces the input in place, so the final String reads
                // decoded characters only.
                chars[position] = decoded
                // The loop body never changes state.index itself, so the loop ends only because
                // this reflected call, which receives the state twice, advances it.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[2100891592]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 803,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            Color.argb(0, 0, 0, 0) + 40
                        ) as Class<*>
                        val first = (NAME_TABLE[2] - 1).toByte()
                        val second = (first - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(first, second.toShort(), second.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[2100891592] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) throw cause
                    throw t
                }
            }
            // The first four key slots are dropped: a 9-element array yields a 5-character string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes a method name from the name table into out[0].
        private fun decryptName(b: Byte, s: Short, s1: Short, out: Array<Any?>) {
            // The output length is 1 - 2 * s1 and the table read starts at 4 - 3 * s. The first
            // byte is b + 109, and each later byte adds the next table entry to the previous
            // value. With s1 = 0 the length is 1 and the loop returns before reading the table.
            // With s1 = -2 the length is 5 and four entries are read.
            var value = b + 109
            val table = NAME_TABLE
            val size = 1 - s1 * 2
            var position = 4 - s * 3
            val bytes = ByteArray(size)
            var index = 0
            if (table == null) {
                value = position + size
                position++
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // The hibyte constructor of java.lang.String places each byte in the low 8
                    // bits of a char with a zero high byte, so no charset decoding is applied.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = table[position]
                position++
                index = next
                value += step
            }
        }

        /**
         * Called only from the companion initializer, so these values are in place before the
         * first decode.
         */
        private fun initKeys() {
            byteTable = byteArrayOf()
            shortKey = 1834035390
            offsetKey = -1639397802
            seedKey = -319795885
            charKey = 6066049172429430562L
        }
    }
}
