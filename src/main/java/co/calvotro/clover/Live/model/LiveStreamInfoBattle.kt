/*
 * Holds one live-stream battle (its title, two users, images, status, counts and times) as an
 * Android Parcelable filled from JSON invitation data. populateFromInvitation first copies values
 * from a LiveStreamInvitation and then calls populateDetails, which reads each field only when its
 * key is present and not null. The JSON lookup keys come from decodeKey, decodeText and decodeName
 * in the companion. Those helpers call static methods found by reflection and cached in
 * RuntimeClassResolver.methodCache. writeToParcel and the Parcel constructor must keep the same
 * field order, and hasRequiredFields decides whether the battle has enough data to show.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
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

import co.calvotro.clover.DataModel.BaseObject
import co.calvotro.clover.ModelClasses.ActivityUser

import java.lang.reflect.Method

import kotlin.math.sign

import org.json.JSONArray
import org.json.JSONObject

import unnamed.CipherState
import unnamed.KeyStreamState
import unnamed.RuntimeClassResolver

/**
 * The no-argument primary constructor gives every field its declared default. The Parcel
 * constructor starts from those defaults and then overwrites them.
 */
class LiveStreamInfoBattle() : BaseObject(), Parcelable {
    /**
     * Copied from LiveStreamInvitation.getBattleType() in populateFromInvitation. Otherwise it is
     * set only by reset and the parcel.
     */
    var battleState: Int = 0

    var battleId: String = ""
    var title: String = ""
    /**
     * Replaced as a whole object by populateDetails, the parcel or reset; a private setter blocks
     * outside code from swapping it. winnerId and hasRequiredFields read through it.
     */
    var hostUser = ActivityUser()
        private set
    var guestUser = ActivityUser()
        private set
    var status: String = ""
    /**
     * Set only by populateDetails, the parcel and reset. hasRequiredFields checks
     * hostUser.imageUrl() instead of this field.
     */
    var hostImage: String = ""
        private set
    var guestImage: String = ""
        private set
    var thumbnail: String = ""
    /**
     * Has only a setter, so outside code can write it but not read it. populateDetails and reset
     * also write it.
     */
    private var subtitle: String = ""
    var url: String = ""
    var isEnabled: Boolean = false
    var viewerCount: Int = 0
    var startedAt: Long = 0
    var endedAt: Long = 0
    var createdAt: Long = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        battleState = parcel.readInt()
        // A null string in the parcel becomes "", so the non-null String fields never hold null.
        battleId = parcel.readString()  ?: ""
        isEnabled = parcel.readInt() == 1
        title = parcel.readString()  ?: ""
        // Uses ActivityUser's class loader to rebuild the user. A missing or null entry becomes a
        // fresh ActivityUser, so hostUser and guestUser are never null.
        hostUser = parcel.readParcelable(ActivityUser::class.java.classLoader) ?: ActivityUser()
        guestUser = parcel.readParcelable(ActivityUser::class.java.classLoader) ?: ActivityUser()
        status = parcel.readString()  ?: ""
        hostImage = parcel.readString()  ?: ""
        guestImage = parcel.readString()  ?: ""
        thumbnail = parcel.readString()  ?: ""
        viewerCount = parcel.readInt()
        startedAt = parcel.readLong()
        endedAt = parcel.readLong()
        createdAt = parcel.readLong()
    }

    /**
     * The only public way to set subtitle, since the property itself is private.
     */
    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    /**
     * Same value as isEnabled. populateFromInvitation sets it to true, and populateFromJson and
     * populateDetails set it from JSON.
     */
    fun isActive(): Boolean = isEnabled

    // The side with the higher score; a draw goes to the host (the challenger).
    fun winnerId(): String = if (hostUser.getScore() >= guestUser.getScore()) hostUser.userId() else guestUser.userId()

    /**
     * Returns every field, including subtitle and url, to the value it was declared with, and
     * gives both users fresh ActivityUser objects.
     */
    fun reset() {
        battleState = 0
        battleId = ""
        isEnabled = false
        title = ""
        hostUser = ActivityUser()
        guestUser = ActivityUser()
        status = ""
        hostImage = ""
        guestImage = ""
        thumbnail = ""
        subtitle = ""
        url = ""
        viewerCount = 0
        startedAt = 0
        endedAt = 0
        createdAt = 0
    }

    /**
     * Reads only the enabled flag and the title. Each lookup key is built by decodeKey, and a
     * field is assigned only when its key is present and not JSON null.
     */
    fun populateFromJson(invitationChallenge: JSONObject?) {
        // A null or empty object leaves every field unchanged.
        if (invitationChallenge == null || invitationChallenge.length() <= 0) return

        // org.json's isNull is true both for a missing key and for JSONObject.NULL, so the
        // assignment below runs only when a real value exists.
        if (!invitationChallenge.isNull(decodeKey(10 - SystemClock.elapsedRealtime().sign,
                (100 - TextUtils.indexOf("", "", 0, 0)).toByte(), charArrayOf()).intern())) {
            val enabledKey = decodeKey((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 9,
                (android.os.Process.getGidForName("") + 101).toByte(), charArrayOf()).intern()
            // Any value that toIntFromObject does not turn into exactly 1 sets isEnabled to false,
            // not left as it was.
            isEnabled = toIntFromObject(invitationChallenge.opt(enabledKey)) == 1
        }

        // title
        if (!invitationChallenge.isNull(decodeKey((ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                (109 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(), charArrayOf()).intern())) {
            val titleKey = decodeKey(19 - CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt(),
                (KeyEvent.keyCodeFromString("") + 109).toByte(), charArrayOf()).intern()
            // This key is computed by its own expression, separate from the one used in the isNull
            // check above.
            title = invitationChallenge.optString(titleKey)
        }
    }

    /**
     * Reads the enabled flag, title, the two battle users, both images, url and subtitle. Each
     * field is read only when its key is present and not null. Title is read before the users on
     * purpose, because the users are sorted into host and guest by matching against title.
     */
    fun populateDetails(invitation: JSONObject?) {

        // A null or empty object leaves every field unchanged.
        if (invitation == null || invitation.length() <= 0) return

        // ENABLED
        if (!invitation.isNull(decodeKey(8 - KeyEvent.getModifierMetaStateMask().toByte(),
                (99 - MotionEvent.axisFromString("")).toByte(), charArrayOf()).intern())) {
            val enabledKey = decodeKey(9 - ExpandableListView.getPackedPositionType(0L),
                (99 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(), charArrayOf()).intern()
            // A value other than 1 makes isEnabled false. populateFromInvitation later forces it
            // to true anyway.
            isEnabled = toIntFromObject(invitation.opt(enabledKey)) == 1
        }

        // TITLE
        if (!invitation.isNull(decodeKey(19 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (109 - View.MeasureSpec.getMode(0)).toByte(), charArrayOf()).intern())) {
            val titleKey = decodeKey((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
                (109 - View.MeasureSpec.getMode(0)).toByte(), charArrayOf()).intern()
            title = invitation.optString(titleKey)
        }

        // BATTLE USERS
        if (!invitation.isNull(decodeText(charArrayOf(), Color.blue(0)).intern())) {
            // The array key comes from decodeText rather than decodeKey. The array is read again
            // here after the isNull check.
            val users: JSONArray? = invitation.optJSONArray(decodeText(charArrayOf(), KeyEvent.keyCodeFromString("")).intern())
            // Needs at least two entries. Only indexes 0 and 1 are used, and any further entries
            // are ignored.
            if (users != null && users.length() > 1) {

                val user1 = ActivityUser(users.optJSONObject(0))
                val user2 = ActivityUser(users.optJSONObject(1))

                // The user whose userId equals the current title becomes host. For example, with
                // title "u7" and users ["u3", "u7"], user2 becomes host and user1 becomes guest.
                // If neither id matches, hostUser and guestUser keep their earlier values.
                if (title == user1.userId()) {
                    hostUser = user1
                    guestUser = user2
                } else if (title == user2.userId()) {
                    hostUser = user2
                    guestUser = user1
                }
            }
        }

        // HOST IMAGE
        if (!invitation.isNull(decodeKey(9 - KeyEvent.normalizeMetaState(0),
                (24 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toByte(), charArrayOf()).intern())) {
            val hostImageKey = decodeKey(TextUtils.getOffsetBefore("", 0) + 9,
                (24 - TextUtils.lastIndexOf("", '0', 0)).toByte(), charArrayOf()).intern()
            // Only this field changes. hostUser's own image URL is left as it is.
            hostImage = invitation.optString(hostImageKey)
        }

        // GUEST IMAGE
        if (!invitation.isNull(decodeKey(9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (View.MeasureSpec.getMode(0) + 23).toByte(), charArrayOf()).intern())) {
            val guestImageKey = decodeKey(9 - AudioTrack.getMinVolume().sign.toInt(),
                (22 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toByte(), charArrayOf()).intern()
            guestImage = invitation.optString(guestImageKey)
        }

        // URL
        if (!invitation.isNull(decodeKey(Color.green(0) + 6,
                (125 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(), charArrayOf()).intern())) {
            val urlKey = decodeKey(6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 125).toByte(), charArrayOf()).intern()
            url = invitation.optString(urlKey)
        }

        // SUB TITLE
        if (!invitation.isNull(decodeKey(3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 84).toByte(), charArrayOf()).intern())) {
            val subtitleKey = decodeKey(PointF.length(0.0f, 0.0f).sign.toInt() + 3,
                (Gravity.getAbsoluteGravity(0, 0) + 84).toByte(), charArrayOf()).intern()
            // Written straight to the private field. Unlike the setter, this path can also leave
            // it as "" when the key holds an empty string.
            subtitle = invitation.optString(subtitleKey)
        }
    }

    /**
     * Does nothing for a null or empty invitation. Otherwise it copies type, id and channel from
     * invitationChallenge, then lets populateDetails overwrite or add fields from the JSON.
     */
    fun populateFromInvitation(invitation: JSONObject?, invitationChallenge: LiveStreamInvitation) {
        if (invitation == null) return
        if (invitation.length() <= 0) return

        // Assigned before populateDetails, which never touches battleState or battleId, so these
        // two values always come from invitationChallenge.
        battleState = invitationChallenge.getBattleType()
        battleId = invitationChallenge.getUserId()
        // A missing remoteInvitation gives "". This title is only a starting value, because
        // populateDetails replaces it when the JSON has a title. The host/guest match then uses
        // whichever title is current at that point.
        title = invitationChallenge.remoteInvitation?.channelId ?: ""

        // Must run after the title is set above, because the user matching inside it compares
        // userIds with title.
        populateDetails(invitation)

        // Set last, so it overrides whatever enabled value populateDetails read from the JSON.
        isEnabled = true
    }

    /**
     * True only when the battle is enabled, the title is not blank, and both users have a
     * non-blank name and image URL. Whitespace-only values count as blank.
     */
    fun hasRequiredFields(): Boolean {
        if (!isEnabled) return false
        if (title.trim().isEmpty()) return false
        // Checks the user objects' own image URLs, not the hostImage and guestImage strings.
        if (hostUser.name().trim().isEmpty()) return false
        if (hostUser.imageUrl().trim().isEmpty()) return false
        if (guestUser.name().trim().isEmpty()) return false
        if (guestUser.imageUrl().trim().isEmpty()) return false
        return true
    }

    /**
     * Compares battleState, battleId, isEnabled, title, both users' names and image URLs, status,
     * the two image strings, thumbnail and viewerCount. subtitle, url, the timestamps and other
     * user fields do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveStreamInfoBattle) return false
        other as LiveStreamInfoBattle
        if (battleState != other.battleState) return false
        if (battleId != other.battleId) return false
        if (isEnabled != other.isEnabled) return false
        if (title != other.title) return false
        if (hostUser.name() != other.hostUser.name()) return false
        if (hostUser.imageUrl() != other.hostUser.imageUrl()) return false
        if (guestUser.name() != other.guestUser.name()) return false
        if (guestUser.imageUrl() != other.guestUser.imageUrl()) return false
        if (status != other.status) return false
        if (hostImage != other.hostImage) return false
        if (guestImage != other.guestImage) return false
        if (thumbnail != other.thumbnail) return false
        if (viewerCount != other.viewerCount) return false
        return true
    }

    /**
     * Every instance returns the same hash, so objects that are equal always share a hash code.
     * The cost is that hash-based collections put all battles in one bucket.
     */
    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }

    /**
     * The order here is the contract the Parcel constructor reads back. isEnabled travels as an
     * int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(battleState)
        parcel.writeString(battleId)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(title)
        parcel.writeParcelable(hostUser, flags)
        parcel.writeParcelable(guestUser, flags)
        parcel.writeString(status)
        parcel.writeString(hostImage)
        parcel.writeString(guestImage)
        parcel.writeString(thumbnail)
        parcel.writeInt(viewerCount)
        parcel.writeLong(startedAt)
        parcel.writeLong(endedAt)
        parcel.writeLong(createdAt)
    }

    /**
     * Returns 0, so the parcel reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the name the Parcelable framework looks up to rebuild
     * instances. It also holds the static state the decode helpers share.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamInfoBattle> {
        @JvmField
        val decodeTable = byteArrayOf()

        @JvmField
        val decodeSeed = 111

        /**
         * These three values are set by initializeCipherTables. Every decode helper reads them, so
         * they must be set before any populate method runs.
         */
        private var cipherGridSeed = '\u0000'
        private var cipherAlphabet: CharArray? = null
        private var streamKey = 0L

        /**
         * Runs once when the companion is first loaded. This is earlier than any instance method
         * can call a decode helper.
         */
        init {
            initializeCipherTables()
        }

        override fun createFromParcel(parcel: Parcel): LiveStreamInfoBattle {
            return fromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamInfoBattle?> {
            return arrayOfNulls(size)
        }

        /**
         * Delegates to the Parcel constructor, so createFromParcel and direct callers share one
         * read path.
         */
        fun fromParcel(parcel: Parcel): LiveStreamInfoBattle {
            return LiveStreamInfoBattle(parcel)
        }

        /**
         * Overwrites all three fields each time it is called. Calling it again resets them to
         * these same values.
         */
        internal fun initializeCipherTables() {
            cipherGridSeed = '\uaa83'
            cipherAlphabet = charArrayOf()
            streamKey = -4455101982742437189L
        }

        // Decodes a character array by pairwise substitution over a square character grid,
        // then removes the fixed XOR mask.
        private fun decodeKey(length: Int, shift: Byte, data: CharArray): String {
            // A fresh CipherState holds the pair index and the row and column fields that the
            // branches below read and update.
            val state = CipherState()
            // The mapping below fills a new local array, so cipherAlphabet itself is never
            // changed.
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val mapped = CharArray(alphabet.size)
                // Each alphabet character is passed as an Int to a reflected static method, and
                // the returned Char takes its place.
                for (index in alphabet.indices) {
                    val mappedChar: Char
                    try {
                        // On the first call the method is resolved through RuntimeClassResolver
                        // and stored under this integer key, and later calls reuse it. The same
                        // key is used again below, so whichever site runs first fills the cache
                        // for both.
                        var method = RuntimeClassResolver.methodCache[1380883970]
                        if (method == null) {
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = RuntimeClassResolver.resolveClass(groupPosition.sign + 1260,
                                (actionKeyTimeout.sign + 8617).toChar(), zoomTimeout.sign) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            RuntimeClassResolver.methodCache[1380883970] = method
                        }
                        mappedChar = (method as Method).invoke(null, alphabet[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in a cause. Rethrowing
                        // the cause shows callers the original exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                alphabet = mapped
            }

            // Passing cipherGridSeed through the same reflected method gives the grid width. Each
            // alphabet index is then row * gridSize + column.
            val gridChar: Char
            try {
                var method = RuntimeClassResolver.methodCache[1380883970]
                if (method == null) {
                    val owner = RuntimeClassResolver.resolveClass(
                        1260 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (8618 - View.combineMeasuredStates(0, 0)).toChar(),
                        -TextUtils.lastIndexOf("", '0')) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    RuntimeClassResolver.methodCache[1380883970] = method
                }
                gridChar = (method as Method).invoke(null, cipherGridSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val gridSize = gridChar.code

            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length only the last character is left unpaired and just reduced by
            // shift. For length 5, pairedLength is 4 and output[4] = data[4] - shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (data[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }

            // Handles two characters per step. A pairedLength of 0 skips this loop entirely.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // A pair of identical characters is not looked up in the grid; both are just
                    // reduced by shift.
                    if (state.firstChar == state.secondChar) {
                        output[state.index] = (state.firstChar.code - shift).toChar()
                        output[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val pairColumn: Int
                        try {
                            // The reflected call receives state several times along with the grid
                            // width. Its result is compared with state.secondColumn to pick the
                            // same-column branch.
                            val args = arrayOf<Any?>(state, state, gridSize, state, state, gridSize, state, state,
                                gridSize, state, state, gridSize, state)
                            var method = RuntimeClassResolver.methodCache[1756549893]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = RuntimeClassResolver.resolveClass(Color.blue(0) + 1543,
                                    (49388 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    fraction.sign.toInt() + 39) as Class<*>
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(decodeName(0, 8, 0), objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType)
                                RuntimeClassResolver.methodCache[1756549893] = method
                            }
                            pairColumn = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // Same-column pair. The first index comes from another reflected call, and
                        // the second is read straight from the row and column stored in state.
                        if (pairColumn == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(state, state, gridSize, gridSize, state, state, gridSize,
                                    gridSize, state, gridSize, state)
                                var method = RuntimeClassResolver.methodCache[1281391569]
                                if (method == null) {
                                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val minVolume = AudioTrack.getMinVolume()
                                    val owner = RuntimeClassResolver.resolveClass(1544 - realtimeNanos.sign,
                                        (49436 - AndroidCharacter.getMirror('0').code).toChar(),
                                        minVolume.sign.toInt() + 39) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(decodeName(0, 7, 0), objectType, objectType, intType,
                                        intType, objectType, objectType, intType, intType, objectType, intType,
                                        objectType)
                                    RuntimeClassResolver.methodCache[1281391569] = method
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index. With gridSize 5, row 2 and column 3 give 13.
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both characters move one column back, wrapping around.
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                            // With gridSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4. Adding
                            // gridSize before subtracting keeps the value from going negative.
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                            val firstIndex = state.firstRow * gridSize + state.firstColumn
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Different rows and columns: swap the columns of the pair.
                            val firstIndex = state.firstRow * gridSize + state.secondColumn
                            // With first at (1, 3) and second at (2, 0) in a width-5 grid, the
                            // outputs come from indexes 1*5+0 = 5 and 2*5+3 = 13.
                            val secondIndex = state.secondRow * gridSize + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }

            // Runs over all length positions, including the unpaired last character and the
            // equal-character pairs.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            return String(output)
        }

        // Decodes a character array with a key stream; the first four characters are only used as key material.
        private fun decodeText(data: CharArray, offset: Int): String {
            // KeyStreamState's position and keyIndex are shared with the second reflected call in
            // the loop below.
            val state = KeyStreamState()
            // The key passed in is streamKey XOR a fixed constant, together with the input data
            // and offset. The buffer that comes back has four key characters in front of the text.
            val buffer = KeyStreamState.prepare(streamKey xor 0x440c0a7f3e4f22c7L, data, offset)
            // Starts after the four key characters, which stay as they are and are dropped on
            // return.
            state.position = 4
            // The loop body never increments state.position itself. The loop only moves forward
            // and ends through the second reflected call, which receives state.
            while (state.position < buffer.size) {
                state.keyIndex = state.position - 4
                val target = state.position
                // Each text character is XORed with one of the four leading characters in turn.
                // For example, position 6 uses buffer[2] and gets keyIndex 2.
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                val key = streamKey
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(mixed, keyIndex, key)
                    var method = RuntimeClassResolver.methodCache[-1889512434]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = RuntimeClassResolver.resolveClass(KeyEvent.keyCodeFromString("") + 1260,
                            (scrollFriction.sign.toInt() + 8617).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 1) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(decodeName(0, 0x33, 0), longType, longType, longType)
                        RuntimeClassResolver.methodCache[-1889512434] = method
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the decoded character back in place at the position captured before the
                // second call runs.
                buffer[target] = decoded
                // The same state object is passed as both arguments. Nothing is read from the
                // result; only its effect on state matters.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeClassResolver.methodCache[2100891592]
                    if (method == null) {
                        val owner = RuntimeClassResolver.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 803,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 40) as Class<*>
                        method = owner.getMethod(decodeName(0, 0x2f, 0), Any::class.java, Any::class.java)
                        RuntimeClassResolver.methodCache[2100891592] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four leading characters. A buffer of exactly four characters gives "".
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds a short name from a start value and the differences stored in decodeTable.
        private fun decodeName(lengthSeed: Byte, firstSeed: Byte, indexSeed: Byte): String {
            // Positions the table cursor at indexSeed * 3 + 4. Each later character reads one more
            // table entry.
            var tableIndex = indexSeed * 3 + 4
            val first = firstSeed + 65
            var value = lengthSeed * 4 + 1
            val table: ByteArray? = decodeTable
            // The output length is lengthSeed * 4 + 1, so a lengthSeed of 0 gives exactly one
            // character.
            val result = ByteArray(value)
            var step = 0
            var written: Int
            val size: Int
            var done = false
            // decodeTable is a non-null array, so the other branch is the one that runs.
            if (table == null) {
                step = first
                written = 0
                size = value
            } else {
                result[0] = first.toByte()
                written = 1
                size = value
                // When only one character is needed, the first character (firstSeed + 65) is the
                // whole result, and the table is never read.
                if (written == size) {
                    done = true
                } else {
                    step = table[tableIndex].toInt()
                    value = first
                }
            }
            // Each step subtracts the current table entry from the running value, stores the low
            // byte, then loads the next entry.
            while (!done) {
                tableIndex++
                value -= step
                // toByte keeps only the low eight bits. The later masking with 0xff maps each byte
                // to a char from 0 to 255.
                result[written++] = value.toByte()
                if (written == size) {
                    done = true
                } else {
                    step = table!![tableIndex].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
