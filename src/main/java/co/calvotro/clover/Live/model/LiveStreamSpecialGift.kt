/*
 * Models a special live-stream gift. It fills its own fields and an inherited chat entry from
 * JSON, picks the chat text and icon that fit the gift's kind, and checks whether its own fields
 * are usable. loadChat and parseChat each let the LiveStreamGift base parse first and then read
 * more fields. Every JSON key and display string they use is produced at run time by the
 * companion's decodeIndexed or decodeMapped, which write it into a one-element array before use.
 * showGift and showGiftText only write to the inherited chat object, so they act on whatever chat
 * parseChat or the base class left there. The decoders share static tables and two counters,
 * decodeRound and decodeTurn, that every call moves on, and they reach helper methods through
 * reflection cached in ClassResolver.methodCache.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import org.json.JSONObject
import unnamed.ClassResolver
import unnamed.`INotificationSideChannel$_Parcel`
import unnamed.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Adds display text, amounts, a count and three long values to LiveStreamGift, plus a showing flag
 * that only its own getter and setter touch.
 */
class LiveStreamSpecialGift() : LiveStreamGift() {

    /**
     * Set from the nested gift object in loadChat, and required to be non-blank by isValid.
     */
    private var titleText: String = ""
    private var subtitle: String = ""
    @JvmField
    var specialAmount: Double = 0.0
    /**
     * Assigned only together with specialAmount, from describeDouble of the new amount, so parsing
     * leaves the two consistent.
     */
    private var label: String = ""
    /**
     * Exposed as getDuration/setDuration; loadChat clamps it to zero or more, but setDuration
     * stores any value as given.
     */
    private var timeA: Long = 0
    /**
     * Written by loadChat from the nested gift object, or by parseChat in two of its type
     * branches.
     */
    private var timeB: Long = 0
    /**
     * Filled only by parseChat and not carried over by copyFromSpecial.
     */
    private var extraText: String = ""
    /**
     * parseChat first writes this through an Int conversion and may later overwrite it through a
     * Long conversion in one type branch.
     */
    private var timeC: Long = 0
    /**
     * Nothing in this class reads it except isShowing, so its meaning comes from callers.
     */
    private var showing: Boolean = false
    /**
     * Read from the nested gift object as an Int; it stays 0 when that key is missing or null.
     */
    @JvmField
    var count = 0
    // Store product id of a special gift that is bought with real money (host store, gift store).
    var productId: String = ""

    /**
     * The delegation to this() runs every property initializer first, so the values loadChat
     * parses are not reset to their defaults afterwards.
     */
    constructor(jSONObject: JSONObject?) : this() {
        loadChat(jSONObject)
    }

    fun setTitleText(str: String) {
        this.titleText = str
    }

    fun getTitleText(): String {
        return this.titleText
    }

    fun getSubtitle(): String {
        return this.subtitle
    }

    fun setSubtitle(str: String) {
        this.subtitle = str
    }

    fun getSpecialLabel(): String {
        return this.label
    }

    /**
     * No clamp here, unlike loadChat, so a negative duration set through this method is kept.
     */
    fun setDuration(duration: Long) {
        this.timeA = duration
    }

    fun getDuration(): Long {
        return this.timeA
    }

    fun getTimeB(): Long {
        return this.timeB
    }

    fun setTimeB(j: Long) {
        this.timeB = j
    }

    fun getExtraText(): String {
        return this.extraText
    }

    fun setExtraText(str: String) {
        this.extraText = str
    }

    fun setTimeC(j: Long) {
        this.timeC = j
    }

    fun getTimeC(): Long {
        return this.timeC
    }

    fun isShowing(): Boolean {
        return this.showing
    }

    fun setShowing(z: Boolean) {
        this.showing = z
    }

    /**
     * Reads the gift's own fields on top of what the base class parsed. Each field changes only
     * when its key is present and not JSON null, so a partial payload leaves earlier values in
     * place.
     */
    override fun loadChat(jSONObject: JSONObject?) {
        super.loadChat(jSONObject)
        // The base class has already seen the object by now; a null or empty object only skips the
        // extra fields read here.
        if (jSONObject != null) {
            if (jSONObject.length() <= 0) {
                return
            }
            // Each decoder returns its string through a one-element out array; the cast to String
            // and intern() follow every call.
            val timeAKey = arrayOfNulls<Any>(1)
            // Every argument is arithmetic over platform calls with fixed inputs, and the decoded
            // key depends on all of them, so changing any call or constant changes the text.
            decodeIndexed(
                ExpandableListView.getPackedPositionType(0L).toByte(),
                KeyEvent.getModifierMetaStateMask().toByte() + 1506135502,
                -816602602 - ExpandableListView.getPackedPositionChild(0L),
                (ExpandableListView.getPackedPositionGroup(0L) - 78).toShort(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1,
                timeAKey
            )
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either one skips the read.
            if (!jSONObject.isNull((timeAKey[0] as String).intern())) {
                val timeAValueKey = arrayOfNulls<Any>(1)
                decodeIndexed(
                    TextUtils.indexOf("", "", 0).toByte(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 1506135501,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 816602601,
                    (ExpandableListView.getPackedPositionGroup(0L) - 78).toShort(),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    timeAValueKey
                )
                // toLongFromObject turns whatever JSON value is stored into a Long before the
                // clamp below.
                this.timeA = toLongFromObject(jSONObject.opt((timeAValueKey[0] as String).intern()))
                // Negative durations become zero; for example, a payload value of -5 leaves timeA
                // at 0.
                if (this.timeA < 0) {
                    this.timeA = 0
                }
            }
            val giftKey = arrayOfNulls<Any>(1)
            // decodeMapped is called with an empty byte array here and in most later calls, and
            // only the offset argument differs between them.
            decodeMapped(byteArrayOf(), null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), giftKey)
            if (!jSONObject.isNull((giftKey[0] as String).intern())) {
                val giftValueKey = arrayOfNulls<Any>(1)
                decodeMapped(
                    byteArrayOf(), null, null,
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128,
                    giftValueKey
                )
                // optJSONObject yields null when the value is not a JSON object, so a string or
                // number under this key skips the whole nested block.
                val optJSONObject = jSONObject.optJSONObject((giftValueKey[0] as String).intern())
                // The nested object must also have at least one entry before count, texts, amount
                // or timeB are looked at.
                if (optJSONObject != null && optJSONObject.length() > 0) {
                    val countKey = arrayOfNulls<Any>(1)
                    decodeMapped(byteArrayOf(), null, null, 127 - (android.os.Process.myTid() shr 22), countKey)
                    if (!optJSONObject.isNull((countKey[0] as String).intern())) {
                        val countValueKey = arrayOfNulls<Any>(1)
                        decodeMapped(
                            byteArrayOf(), null, null,
                            SystemClock.uptimeMillis().compareTo(0L) + 126,
                            countValueKey
                        )
                        // The count comes from toIntFromObject, so it is held as an Int like the
                        // field.
                        this.count = toIntFromObject(optJSONObject.opt((countValueKey[0] as String).intern()))
                    }
                    val titleKey = arrayOfNulls<Any>(1)
                    decodeMapped(
                        byteArrayOf(-107, -110), null, null,
                        128 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        titleKey
                    )
                    if (!optJSONObject.isNull((titleKey[0] as String).intern())) {
                        val titleValueKey = arrayOfNulls<Any>(1)
                        decodeMapped(byteArrayOf(-107, -110), null, null, Color.blue(0) + 127, titleValueKey)
                        // optString converts non-string JSON values to their string form instead
                        // of failing.
                        this.titleText = optJSONObject.optString((titleValueKey[0] as String).intern())
                    }
                    val subtitleKey = arrayOfNulls<Any>(1)
                    decodeMapped(
                        byteArrayOf(), null, null,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127,
                        subtitleKey
                    )
                    if (!optJSONObject.isNull((subtitleKey[0] as String).intern())) {
                        val subtitleValueKey = arrayOfNulls<Any>(1)
                        decodeMapped(byteArrayOf(), null, null, View.getDefaultSize(0, 0) + 127, subtitleValueKey)
                        this.subtitle = optJSONObject.optString((subtitleValueKey[0] as String).intern())
                    }
                    val amountKey = arrayOfNulls<Any>(1)
                    decodeIndexed(
                        (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                        1506135506 - TextUtils.getTrimmedLength(""),
                        -816602597 - Color.alpha(0),
                        (117 - TextUtils.getTrimmedLength("")).toShort(),
                        -ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        amountKey
                    )
                    if (!optJSONObject.isNull((amountKey[0] as String).intern())) {
                        // Only the sign of this result matters; the nested if picks -1, 0 or 1 as
                        // part of the decoder argument below.
                        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val amountValueKey = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            Color.alpha(0).toByte(),
                            Color.green(0) + 1506135506,
                            (ViewConfiguration.getScrollBarSize() shr 8) - 816602597,
                            (TextUtils.indexOf("", '0', 0, 0) + 118).toShort(),
                            (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) - 1,
                            amountValueKey
                        )
                        this.specialAmount = toDoubleFromObject(optJSONObject.opt((amountValueKey[0] as String).intern()))
                        // If the amount key is absent, both specialAmount and label keep their
                        // earlier values.
                        this.label = describeDouble(this.specialAmount)
                    }
                    val timeBKey = arrayOfNulls<Any>(1)
                    decodeIndexed(
                        (-1 - MotionEvent.axisFromString("")).toByte(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1506135511,
                        -816602610 - ExpandableListView.getPackedPositionChild(0L),
                        ((android.os.Process.myTid() shr 22) - 103).toShort(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1,
                        timeBKey
                    )
                    if (!optJSONObject.isNull((timeBKey[0] as String).intern())) {
                        val timeBValueKey = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            (SystemClock.uptimeMillis().compareTo(0L) - 1).toByte(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1506135511,
                            TextUtils.lastIndexOf("", '0', 0) - 816602608,
                            (TextUtils.indexOf("", '0') - 102).toShort(),
                            -1 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            timeBValueKey
                        )
                        // timeB is only read inside the nested gift object; the top-level JSON
                        // never sets it in loadChat.
                        this.timeB = toLongFromObject(optJSONObject.opt((timeBValueKey[0] as String).intern()))
                    }
                }
            }
        }
    }

    /**
     * Builds the chat entry for this gift from the JSON and the stream id str, fills title,
     * subtitle, description, keyB, level and timing fields, and then lets the gift type choose the
     * chat text and timing.
     */
    override fun parseChat(jSONObject: JSONObject?, str: String) {
        super.parseChat(jSONObject, str)
        if (jSONObject != null) {
            // An empty object returns before a new chat is created, so the chat left by the base
            // class stays in place.
            if (jSONObject.length() <= 0) {
                return
            }
            // Assigns a fresh LiveChatStreamObject built from the same JSON to the inherited chat
            // field, so every setter below acts on this new object.
            chat = LiveChatStreamObject(jSONObject)
            chat.setStreamId(str)
            // modeQuad is only the starting text; two of the type branches below replace it.
            chat.setText(LiveChatStreamObject.modeQuad)
            val timeCKey = arrayOfNulls<Any>(1)
            decodeIndexed(
                KeyEvent.normalizeMetaState(0).toByte(),
                1506135519 - (ViewConfiguration.getPressedStateDuration() shr 16),
                -816602558 - AndroidCharacter.getMirror('0').code,
                (66 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                -SystemClock.elapsedRealtime().compareTo(0L),
                timeCKey
            )
            if (!jSONObject.isNull((timeCKey[0] as String).intern())) {
                val timeCValueKey = arrayOfNulls<Any>(1)
                decodeIndexed(
                    TextUtils.indexOf("", "", 0).toByte(),
                    1506135519 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    -816602558 - AndroidCharacter.getMirror('0').code,
                    (67 - (android.os.Process.myTid() shr 22)).toShort(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) - 1,
                    timeCValueKey
                )
                // The value passes through toIntFromObject before widening, so it is limited to
                // the Int range at this point.
                setTimeC(toIntFromObject(jSONObject.opt((timeCValueKey[0] as String).intern())).toLong())
            }
            // Only the sign of this float is used, to pick -1, 0 or 1 inside the shift argument
            // below.
            val unitFloat = TypedValue.complexToFloat(0)
            val titleKey = arrayOfNulls<Any>(1)
            decodeIndexed(
                (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                TextUtils.getTrimmedLength("") + 1506135525,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 816602592,
                ((if (unitFloat > 0.0f) 1 else if (unitFloat == 0.0f) 0 else -1) - 70).toShort(),
                -SystemClock.uptimeMillis().compareTo(0L),
                titleKey
            )
            if (!jSONObject.isNull((titleKey[0] as String).intern())) {
                // chatObject is just a local alias for chat; both names point to the same object.
                val chatObject = chat
                val titleValueKey = arrayOfNulls<Any>(1)
                decodeIndexed(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                    TextUtils.indexOf("", "", 0) + 1506135525,
                    ExpandableListView.getPackedPositionChild(0L) - 816602591,
                    (-69 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toShort(),
                    -1 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    titleValueKey
                )
                chatObject.setTitle(jSONObject.optString((titleValueKey[0] as String).intern()))
                // The primary value is copied from keyC only when a title was present, so without
                // a title it keeps what the constructor set.
                chat.setPrimaryValue(chat.getKeyC())
            }
            val subtitleKey = arrayOfNulls<Any>(1)
            // In this method the subtitle, description and keyB keys come from decodeMapped, and
            // the other keys from decodeIndexed.
            decodeMapped(byteArrayOf(), null, null, 127 - (ViewConfiguration.getTouchSlop() shr 8), subtitleKey)
            if (!jSONObject.isNull((subtitleKey[0] as String).intern())) {
                val chatObject = chat
                val subtitleValueKey = arrayOfNulls<Any>(1)
                decodeMapped(
                    byteArrayOf(), null, null,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 127,
                    subtitleValueKey
                )
                chatObject.setSubtitle(jSONObject.optString((subtitleValueKey[0] as String).intern()))
                chat.setKeyB(chat.getKeyB())
            }
            val descriptionKey = arrayOfNulls<Any>(1)
            decodeMapped(
                byteArrayOf(), null, null,
                128 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                descriptionKey
            )
            if (!jSONObject.isNull((descriptionKey[0] as String).intern())) {
                val chatObject = chat
                val descriptionValueKey = arrayOfNulls<Any>(1)
                decodeMapped(byteArrayOf(), null, null, 126 - MotionEvent.axisFromString(""), descriptionValueKey)
                chatObject.setDescription(jSONObject.optString((descriptionValueKey[0] as String).intern()))
                // The secondary value is taken from keyA only after the description is stored, and
                // only when a description exists.
                chat.setSecondaryValue(chat.getKeyA())
            }
            val keyBKey = arrayOfNulls<Any>(1)
            decodeMapped(byteArrayOf(), null, null, -16777089 - Color.rgb(0, 0, 0), keyBKey)
            if (!jSONObject.isNull((keyBKey[0] as String).intern())) {
                val chatObject = chat
                val keyBValueKey = arrayOfNulls<Any>(1)
                decodeMapped(byteArrayOf(), null, null, (KeyEvent.getMaxKeyCode() shr 16) + 127, keyBValueKey)
                // keyB goes through toIntFromObject, so a string number in the JSON is converted
                // rather than rejected.
                chatObject.setKeyB(toIntFromObject(jSONObject.opt((keyBValueKey[0] as String).intern())))
            }
            val levelKey = arrayOfNulls<Any>(1)
            decodeIndexed(
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toByte(),
                KeyEvent.normalizeMetaState(0) + 1506135531,
                -816602611 - KeyEvent.normalizeMetaState(0),
                (107 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                -1 - (KeyEvent.getMaxKeyCode() shr 16),
                levelKey
            )
            if (!jSONObject.isNull((levelKey[0] as String).intern())) {
                val chatObject = chat
                val levelValueKey = arrayOfNulls<Any>(1)
                decodeIndexed(
                    (-1 - TextUtils.indexOf("", '0')).toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1506135531,
                    KeyEvent.normalizeMetaState(0) - 816602611,
                    (TextUtils.getOffsetAfter("", 0) + 107).toShort(),
                    KeyEvent.getDeadChar(0, 0) - 1,
                    levelValueKey
                )
                // The level uses the same Int conversion as keyB and only changes when its key is
                // present.
                chatObject.setLevel(toIntFromObject(jSONObject.opt((levelValueKey[0] as String).intern())))
            }
            val extraKey = arrayOfNulls<Any>(1)
            decodeIndexed(
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                1506135537 - SystemClock.uptimeMillis().compareTo(0L),
                TextUtils.lastIndexOf("", '0') - 816602592,
                (12 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
                (ViewConfiguration.getTapTimeout() shr 16) - 1,
                extraKey
            )
            if (!jSONObject.isNull((extraKey[0] as String).intern())) {
                val minVolume = AudioTrack.getMinVolume()
                val extraValueKey = arrayOfNulls<Any>(1)
                decodeIndexed(
                    Color.red(0).toByte(),
                    1506135536 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    View.MeasureSpec.getMode(0) - 816602593,
                    (View.resolveSize(0, 0) + 12).toShort(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1,
                    extraValueKey
                )
                // Unlike the other text fields in this method, this one is stored on the gift
                // itself, not on the chat.
                this.extraText = jSONObject.optString((extraValueKey[0] as String).intern())
            }
            val typeKey = arrayOfNulls<Any>(1)
            decodeIndexed(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1506135550,
                Color.rgb(0, 0, 0) - 799825390,
                (-124 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                TextUtils.indexOf("", '0', 0),
                typeKey
            )
            // optString returns a string even when the key is missing, so the type check always
            // reaches the hash switch below.
            val optString = jSONObject.optString((typeKey[0] as String).intern())
            if (optString != null) {
                // The type string is matched by hash first, then by equality
                when (optString.hashCode()) {
                    -1847759564 -> {
                        // Each hash case decodes the expected type value and compares it with
                        // Kotlin's structural ==, so a different string that shares the hash falls
                        // through to return with nothing changed.
                        val typeValue = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                            ExpandableListView.getPackedPositionGroup(0L) + 1506135587,
                            -816602601 - (ViewConfiguration.getTapTimeout() shr 16),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 95).toShort(),
                            TextUtils.lastIndexOf("", '0'),
                            typeValue
                        )
                        if (optString == (typeValue[0] as String).intern()) {
                            val timeCKeyInner = arrayOfNulls<Any>(1)
                            decodeIndexed(
                                (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                                Color.red(0) + 1506135595,
                                -816602601 - View.combineMeasuredStates(0, 0),
                                (-107 - (android.os.Process.myPid() shr 22)).toShort(),
                                -1 - (android.os.Process.myTid() shr 22),
                                timeCKeyInner
                            )
                            // This branch changes only timing: it leaves the chat text at whatever
                            // was set above and reads timeC again as a Long.
                            if (!jSONObject.isNull((timeCKeyInner[0] as String).intern())) {
                                val timeCValueKeyInner = arrayOfNulls<Any>(1)
                                decodeIndexed(
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                                    1506135595 - TextUtils.getCapsMode("", 0, 0),
                                    TextUtils.lastIndexOf("", '0') - 816602600,
                                    (-107 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                                    TextUtils.indexOf("", "", 0) - 1,
                                    timeCValueKeyInner
                                )
                                // Reassigning timeC here replaces the Int-based value from earlier
                                // in this method whenever this branch's key is present.
                                this.timeC = toLongFromObject(
                                    jSONObject.opt((timeCValueKeyInner[0] as String).intern())
                                )
                            }
                        }
                        // Every branch returns, so nothing runs after the type switch whichever
                        // case matched.
                        return
                    }
                    -1539364185 -> {
                        val typeValue = arrayOfNulls<Any>(1)
                        decodeMapped(
                            byteArrayOf(), null, null,
                            126 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            typeValue
                        )
                        if (optString == (typeValue[0] as String).intern()) {
                            val chatObject = chat
                            val textValue = arrayOfNulls<Any>(1)
                            decodeMapped(
                                byteArrayOf(), null, null,
                                126 - ExpandableListView.getPackedPositionChild(0L),
                                textValue
                            )
                            // The chat text is replaced with a fixed decoded string for this type,
                            // overwriting modeQuad.
                            chatObject.setText((textValue[0] as String).intern())
                            val timeBKeyInner = arrayOfNulls<Any>(1)
                            decodeMapped(
                                byteArrayOf(), null, null,
                                127 - (KeyEvent.getMaxKeyCode() shr 16),
                                timeBKeyInner
                            )
                            // timeB is read only after the text is set, so a payload without the
                            // timing key still gets the new text.
                            if (!jSONObject.isNull((timeBKeyInner[0] as String).intern())) {
                                val timeBValueKeyInner = arrayOfNulls<Any>(1)
                                decodeMapped(
                                    byteArrayOf(), null, null,
                                    126 - ImageFormat.getBitsPerPixel(0),
                                    timeBValueKeyInner
                                )
                                this.timeB = toLongFromObject(
                                    jSONObject.opt((timeBValueKeyInner[0] as String).intern())
                                )
                                return
                            }
                        }
                        return
                    }
                    -919958188 -> {
                        // Only the sign of the scroll friction is used, to adjust the decoded
                        // start index by -1, 0 or 1.
                        val friction = ViewConfiguration.getScrollFriction()
                        val typeValue = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                            1506135558 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            -816602594 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0) + 103).toShort(),
                            -ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            typeValue
                        )
                        if (optString == (typeValue[0] as String).intern()) {
                            val chatObject = chat
                            val textValue = arrayOfNulls<Any>(1)
                            decodeIndexed(
                                View.MeasureSpec.getSize(0).toByte(),
                                1506135566 - View.combineMeasuredStates(0, 0),
                                -816602644 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (TextUtils.getTrimmedLength("") + 25).toShort(),
                                -SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                textValue
                            )
                            // Like the branch above, this sets a fixed decoded text, but it is
                            // decoded with decodeIndexed rather than decodeMapped.
                            chatObject.setText((textValue[0] as String).intern())
                            val timeBKeyInner = arrayOfNulls<Any>(1)
                            decodeMapped(
                                byteArrayOf(), null, null,
                                (ViewConfiguration.getTouchSlop() shr 8) + 127,
                                timeBKeyInner
                            )
                            // Same timing read as the previous branch: timeB changes only when its
                            // key is present and not null.
                            if (!jSONObject.isNull((timeBKeyInner[0] as String).intern())) {
                                val timeBValueKeyInner = arrayOfNulls<Any>(1)
                                decodeMapped(byteArrayOf(), null, null, 127 - Color.blue(0), timeBValueKeyInner)
                                this.timeB = toLongFromObject(
                                    jSONObject.opt((timeBValueKeyInner[0] as String).intern())
                                )
                                return
                            }
                        }
                        return
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Copies the base state and then the special fields; extraText, timeC, showing and productId
     * are not copied and keep the receiver's own values.
     */
    fun copyFromSpecial(liveStreamSpecialGift: LiveStreamSpecialGift) {
        super.copy(liveStreamSpecialGift)
        this.timeA = liveStreamSpecialGift.timeA
        this.count = liveStreamSpecialGift.count
        this.titleText = liveStreamSpecialGift.titleText
        this.subtitle = liveStreamSpecialGift.subtitle
        this.specialAmount = liveStreamSpecialGift.specialAmount
        this.label = liveStreamSpecialGift.label
        this.timeB = liveStreamSpecialGift.timeB
    }

    /**
     * Chooses the chat text and icon from the kind of the given gift, tested in order: the three
     * bomb tiers, then 2x multiplier, 5x multiplier and spotlight. The first match wins, and the
     * results are written to this instance's chat, not to the argument's. The flag z is passed on
     * to showGiftText, z2 switches between alternative texts, and str is the name showGiftText may
     * embed.
     */
    fun showGift(
        liveStreamSpecialGift: LiveStreamSpecialGift,
        z: Boolean,
        z2: Boolean,
        str: String
    ) {
        // Each is... check below asks the shared LiveStreamHelper from Global, so classification
        // rules live there and not in this class.
        val global: LiveStreamHelper = Global.getInstance().getLiveStreamHelper()
        // All three bomb tiers share showGiftText for their text and differ only in the icon
        // resource.
        if (global.isBomb100k(liveStreamSpecialGift)) {
            showGiftText(z, str)
            chat.setIconRes(
                R.drawable.live_iapgift_lovebomb_100k
            )
        } else if (global.isBomb500k(liveStreamSpecialGift)) {
            showGiftText(z, str)
            chat.setIconRes(
                R.drawable.live_iapgift_lovebomb_500k
            )
        } else if (global.isBomb1m(liveStreamSpecialGift)) {
            showGiftText(z, str)
            chat.setIconRes(
                R.drawable.live_iapgift_lovebomb_1m
            )
        } else {
            // This is evaluated before the default text is decoded, but it is used only as the
            // first test in the chain below.
            val isMultiplier2x = global.isMultiplier2x(liveStreamSpecialGift)
            val unitFloat = TypedValue.complexToFloat(0)
            val defaultTextOut = arrayOfNulls<Any>(1)
            decodeIndexed(
                (if (unitFloat > 0.0f) 1 else if (unitFloat == 0.0f) 0 else -1).toByte(),
                1506135599 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 816602620,
                (-103 - (KeyEvent.getMaxKeyCode() shr 16)).toShort(),
                ExpandableListView.getPackedPositionType(0L) - 1,
                defaultTextOut
            )
            // The default text is decoded for every non-bomb gift, though only the 2x and 5x
            // branches use it, and only when z2 is true.
            var defaultText = (defaultTextOut[0] as String).intern()
            if (isMultiplier2x) {
                val chatObject = chat
                // When z2 is false, a different decoded text replaces the default before it is set
                // on the chat.
                if (!z2) {
                    val textOut = arrayOfNulls<Any>(1)
                    decodeMapped(
                        byteArrayOf(), null, null,
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128,
                        textOut
                    )
                    defaultText = (textOut[0] as String).intern()
                }
                chatObject.setText(defaultText)
                chat.setIconRes(
                    R.drawable.live_iapgift_multiplier_2x
                )
            } else if (global.isMultiplier5x(liveStreamSpecialGift)) {
                val chatObject = chat
                if (!z2) {
                    val textOut = arrayOfNulls<Any>(1)
                    decodeMapped(byteArrayOf(), null, null, 127 - KeyEvent.getDeadChar(0, 0), textOut)
                    defaultText = (textOut[0] as String).intern()
                }
                chatObject.setText(defaultText)
                chat.setIconRes(
                    R.drawable.live_iapgift_multiplier_5x
                )
            } else if (global.isSpotlight(liveStreamSpecialGift)) {
                val chatObject = chat
                val spotlightText: String
                // Spotlight picks between two texts of its own on z2 and never uses the shared
                // default text.
                if (z2) {
                    val textOut = arrayOfNulls<Any>(1)
                    decodeMapped(byteArrayOf(), null, null, 126 - MotionEvent.axisFromString(""), textOut)
                    spotlightText = (textOut[0] as String).intern()
                } else {
                    val scaleFloat = TypedValue.complexToFloat(0)
                    val textOut = arrayOfNulls<Any>(1)
                    decodeIndexed(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
                        1506135566 - (if (scaleFloat > 0.0f) 1 else if (scaleFloat == 0.0f) 0 else -1),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) - 816602644,
                        (Color.red(0) + 25).toShort(),
                        TextUtils.lastIndexOf("", '0', 0, 0),
                        textOut
                    )
                    spotlightText = (textOut[0] as String).intern()
                }
                chatObject.setText(spotlightText)
                chat.setIconRes(
                    R.drawable.live_iapgift_spotlight
                )
            } else {
                // No recognised kind: the icon is cleared to resource 0 and the chat text is left
                // as it was.
                chat.setIconRes(
                    0
                )
            }
        }
    }

    /**
     * Sets the chat text for bomb gifts. A true z selects a fixed text. Otherwise a blank str
     * selects a second fixed text, and any other str is wrapped between a decoded prefix and
     * suffix, shortened when it is long.
     */
    private fun showGiftText(z: Boolean, str: String) {
        if (z) {
            val chatObject = chat
            val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val quarterSecondsAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val textOut = arrayOfNulls<Any>(1)
            decodeIndexed(
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
                1506135481 - (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1),
                -816602638 - (if (quarterSecondsAgain > 0.0) 1 else if (quarterSecondsAgain == 0.0) 0 else -1),
                (Color.red(0) + 98).toShort(),
                TextUtils.indexOf("", '0', 0),
                textOut
            )
            chatObject.setText(
                (textOut[0] as String).intern()
            )
        } else if (str.trim().isEmpty()) {
            val chatObject = chat
            val textOut = arrayOfNulls<Any>(1)
            decodeMapped(
                byteArrayOf(), null, null,
                (ViewConfiguration.getPressedStateDuration() shr 16) + 127,
                textOut
            )
            chatObject.setText(
                (textOut[0] as String).intern()
            )
        } else if (str.length > 14) {
            val chatObject = chat
            // Keeps the first 11 characters: a 20-character name such as ABCDEFGHIJKLMNOPQRST
            // becomes ABCDEFGHIJK, while a name of exactly 14 characters goes to the branch below
            // in full.
            val shortened = str.substring(0, 11)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeMapped(byteArrayOf(), null, null, 127 - TextUtils.indexOf("", ""), prefixOut)
            val builder = StringBuilder(
                (prefixOut[0] as String).intern()
            ).append(shortened)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeMapped(byteArrayOf(), null, null, 126 - TextUtils.indexOf("", '0', 0), suffixOut)
            chatObject.setText(
                builder.append(
                    (suffixOut[0] as String).intern()
                ).toString()
            )
        } else {
            // Short names are inserted unchanged, spaces included, between the decoded prefix and
            // suffix.
            val chatObject = chat
            val prefixOut = arrayOfNulls<Any>(1)
            decodeMapped(byteArrayOf(), null, null, Color.argb(0, 0, 0, 0) + 127, prefixOut)
            val builder = StringBuilder(
                (prefixOut[0] as String).intern()
            ).append(
                str
            )
            val suffixOut = arrayOfNulls<Any>(1)
            decodeMapped(byteArrayOf(), null, null, 126 - TextUtils.indexOf("", '0', 0, 0), suffixOut)
            chatObject.setText(
                builder.append(
                    (suffixOut[0] as String).intern()
                ).toString()
            )
        }
    }

    /**
     * Both texts must be non-blank after trimming, and the amount must be zero or more. An amount
     * of 0.0 passes, while NaN fails because every comparison with NaN is false. The base class's
     * isValid is not consulted.
     */
    override fun isValid(): Boolean {
        return this.titleText.trim().length > 0 &&
            this.subtitle.trim().length > 0 &&
            this.specialAmount >= 0.0
    }

    /**
     * Static decoder state shared by every instance and every call; the counters and tables are
     * plain fields with no synchronisation.
     */
    companion object {

        /**
         * decodeMethodName reads this array only when its count argument is non-zero.
         */
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()
        @JvmField
        val seedValue: Int = 191
        /**
         * Read only by decodeIndexed, when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * decodeRound and decodeTurn are stepped modulo 128 throughout the decoders; their parity
         * picks the base formula in decodeIndexed.
         */
        private var decodeRound: Int = 0
        private var decodeTurn: Int = 1
        /**
         * The byte table decodeIndexed reads; when it is non-null it takes precedence over
         * shortTable.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * notifyKey, cancelKey and defaultKey go into reflected calls, and the first two are also
         * unmasked with a 64-bit constant before use.
         */
        private var notifyKey: Int = 1834035352
        private var cancelKey: Int = -882173217
        private var defaultKey: Int = 1576892109
        /**
         * useFlag makes decodeMapped use its byte-array input; if it is false, useFlagParcel
         * chooses between the char and int inputs.
         */
        private var useFlag: Boolean = true
        private var useFlagParcel: Boolean = true
        /**
         * Source table for decodeMapped, which copies it through a reflected per-character method
         * on every call.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * Passed through a reflected method to get the value decodeMapped subtracts from every
         * output character.
         */
        private var typedKey: Int = 434479482

        // Decodes an obfuscated string from the byte or short table into out[0]
        private fun decodeIndexed(key: Byte, start: Int, seed: Int, shift: Short, lengthKey: Int, out: Array<Any?>) {
            // The holder's fields carry the read index (asInterface), the loop counter (asBinder),
            // the previous character (a) and the current character across the loop and the
            // reflected calls below.
            val parcelizer = RemoteActionCompatParcelizer()
            val builder = StringBuilder()
            val notify = notifyKey
            // The first reflected call maps lengthKey and notifyKey to a length; -1 marks that the
            // real length must be read from a table.
            var length = try {
                // Looked up once per id and then reused from the cache; id 449664032 is shared
                // with the second call below, so both reach the same method.
                var method = ClassResolver.methodCache.get(449664032)
                if (method == null) {
                    val type = ClassResolver.resolveClass(
                        View.MeasureSpec.getSize(0) + 1591,
                        (TextUtils.getCapsMode("", 0, 0) + 52666).toChar(),
                        1 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 5, nameOut)
                    method = type.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(449664032, method)
                }
                (method as Method).invoke(null, lengthKey, notify) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to give callers the
                // original exception instead of the wrapper.
                throw e.cause ?: e
            }
            val negative: Int
            // Both outcomes are recorded in negative, which later adds one to the starting read
            // index.
            if (length == -1) {
                val step = decodeRound + 11
                decodeTurn = step % 128
                negative = 1
            } else {
                negative = 0
            }
            if (negative != 0) {
                val step = decodeTurn + 79
                decodeRound = step % 128
                var table: ByteArray? = byteTable
                if (step % 2 != 0) {
                    val trap = 43 / 0
                }
                // Each byte is passed through a reflected single-Int method, building a
                // transformed copy of the table.
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val raw = table[index]
                        val value = try {
                            var method = ClassResolver.methodCache.get(1863615137)
                            if (method == null) {
                                method = (ClassResolver.resolveClass(
                                    129 - Color.argb(0, 0, 0, 0),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(1863615137, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                        index++
                    }
                    table = copy
                }
                // A non-null table makes the length come from byteTable at an index the reflected
                // call derives from start and cancelKey; otherwise it comes from shortTable.
                if (table != null) {
                    val step2 = decodeTurn + 23
                    decodeRound = step2 % 128
                    val raw = byteTable
                    val cancel = cancelKey
                    val index = try {
                        var method = ClassResolver.methodCache.get(449664032)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1591,
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52666).toChar(),
                                -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 5, nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(449664032, method)
                        }
                        (method as Method).invoke(null, start, cancel) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and notifyKey are each unmasked with the same constant, then
                    // added and truncated to a byte, so the length lands in -128..127.
                    length = ((raw!![index].toLong() xor 0x789c80a26d512898L).toInt().toByte() +
                        (notifyKey.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    // The short-table form indexes at start plus the unmasked cancelKey and
                    // truncates to a short, giving a range of -32768..32767.
                    length = ((shortTable!![start + (cancelKey.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
                        xor 0x789c80a26d512898L).toInt().toShort() +
                        (notifyKey.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives the builder's contents
            // with nothing appended.
            if (length > 0) {
                val step = decodeRound + 69
                decodeTurn = step % 128
                val base: Int
                // The parity of the updated counter chooses between two formulas for the starting
                // index, so the counter state at call time affects which one is used.
                if (step % 2 != 0) {
                    base = start + length - 2 + (cancelKey.toLong() xor 0x789c80a26d512898L).toInt()
                } else {
                    base = ((start - length) shl 3) * (cancelKey - 8690962816025307288L).toInt()
                }
                val offset: Int
                if (negative == 0) {
                    offset = 0
                } else {
                    val step3 = decodeTurn + 25
                    decodeRound = step3 % 128
                    offset = 1
                }
                // The read position starts at base plus one on the table-length path, and
                // decrements as characters are produced.
                parcelizer.asInterface = base + offset
                val defaultValue = defaultKey
                // This reflected four-argument call receives the holder, the seed and defaultKey
                // and returns a builder; the holder's current character is appended to that result
                // just after.
                val result = try {
                    var method = ClassResolver.methodCache.get(1545653321)
                    if (method == null) {
                        val type = ClassResolver.resolveClass(
                            160 - Gravity.getAbsoluteGravity(0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            35 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, encodedBytes.size.toByte().toShort(), nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(1545653321, method)
                    }
                    (method as Method).invoke(null, parcelizer, seed, defaultValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcelizer.`ICustomTabsCallback$Stub`)
                // Each later character is built relative to the previous one, so the first
                // character is stored as the running base.
                parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
                // This copy is unmasked byte by byte, but only its non-null state is used below;
                // the loop still reads byteTable directly.
                var table: ByteArray? = byteTable
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step4 = decodeTurn + 45
                        decodeRound = step4 % 128
                        copy[index] = (table[index].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        index++
                    }
                    table = copy
                }
                val useBytes: Int
                if (table != null) {
                    val step5 = decodeRound + 13
                    decodeTurn = step5 % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // The count starts at 1 because one character is already appended, so a length of
                // 4 runs the loop for counts 1, 2 and 3, adding three more characters.
                parcelizer.asBinder = 1
                while (parcelizer.asBinder < length) {
                    if (useBytes != 0) {
                        // The table is read backwards: each entry is unmasked, shifted, truncated
                        // to a byte, XORed with key and added to the previous character.
                        val value = (byteTable!![parcelizer.asInterface--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        parcelizer.`ICustomTabsCallback$Stub` =
                            parcelizer.a + ((value + shift).toByte().toInt() xor key.toInt())
                    } else {
                        // The short path mirrors the byte path but truncates to a short, so larger
                        // steps between characters can be stored.
                        val value = (shortTable!![parcelizer.asInterface--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        parcelizer.`ICustomTabsCallback$Stub` =
                            parcelizer.a + ((value + shift).toShort().toInt() xor key.toInt())
                    }
                    builder.append(parcelizer.`ICustomTabsCallback$Stub`)
                    parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
                    parcelizer.asBinder++
                }
                // out[0] takes the local builder's text, which contains the characters appended in
                // this loop.
                out[0] = builder.toString()
                return
            }
            out[0] = builder.toString()
        }

        // Decodes an obfuscated string through the char table into out[0]
        private fun decodeMapped(bytes: ByteArray, ints: IntArray?, chars: CharArray?, offset: Int, out: Array<Any?>) {
            // The parcel object's fields carry the output length (asBinder) and the current
            // position (a) through the loops and reflected calls.
            val parcel = `INotificationSideChannel$_Parcel`()
            // Every character of charTable goes through a reflected single-Int method to build the
            // lookup table used below, and decodeTurn is stepped on each pass.
            var table = charTable
            if (table != null) {
                val size = table.size
                val copy = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeRound + 91
                    decodeTurn = step % 128
                    val raw = table[index]
                    val value = try {
                        var method = ClassResolver.methodCache.get(-1773083432)
                        if (method == null) {
                            method = (ClassResolver.resolveClass(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1994,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                KeyEvent.normalizeMetaState(0) + 28
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, raw.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = value
                    index++
                    val step2 = decodeRound + 115
                    decodeTurn = step2 % 128
                }
                table = copy
            }
            // The subtraction key comes from one reflected call on typedKey and is the same for
            // every character of this call.
            val typed = typedKey
            val key = try {
                var method = ClassResolver.methodCache.get(-1180936822)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val type = ClassResolver.resolveClass(
                        884 - (android.os.Process.myPid() shr 22),
                        View.getDefaultSize(0, 0).toChar(),
                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 41
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 1, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-1180936822, method)
                }
                (method as Method).invoke(null, typed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // In byte mode the output has exactly bytes.size characters, filled from the last
            // input byte to the first, so the text comes out in reverse order of the input.
            if (useFlag) {
                parcel.asBinder = bytes.size
                val result = CharArray(parcel.asBinder)
                parcel.a = 0
                while (parcel.a < parcel.asBinder) {
                    // The signed byte plus offset selects a table entry: for a byte of -107 and an
                    // offset of 127 the index is 20, and the character stored is table[20] minus
                    // key.
                    result[parcel.a] = table!![bytes[parcel.asBinder - 1 - parcel.a] + offset] - key
                    // Nothing else in this loop body moves parcel.a forward, so the loop's
                    // progress depends on this reflected call, which receives the parcel as both
                    // arguments.
                    try {
                        var method = ClassResolver.methodCache.get(1090187998)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1583,
                                (13367 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                1 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(1090187998, method)
                        }
                        (method as Method).invoke(null, parcel, parcel)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The int path is used only when useFlag and useFlagParcel are both false, and it is
            // the one path that advances parcel.a itself.
            if (!useFlagParcel) {
                parcel.asBinder = ints!!.size
                val result = CharArray(parcel.asBinder)
                parcel.a = 0
                while (parcel.a < parcel.asBinder) {
                    // In the int path the offset is subtracted, while the byte path adds it.
                    result[parcel.a] = table!![ints[parcel.asBinder - 1 - parcel.a] - offset] - key
                    parcel.a++
                }
                out[0] = String(result)
                return
            }
            // The char path is taken when useFlag is false and useFlagParcel is true, and it steps
            // both counters once before its loop.
            val step = decodeRound + 5
            decodeTurn = step % 128
            parcel.asBinder = chars!!.size
            val result = CharArray(parcel.asBinder)
            parcel.a = 0
            val step2 = decodeTurn + 87
            decodeRound = step2 % 128
            while (parcel.a < parcel.asBinder) {
                // Each character's code minus offset indexes the table; like the byte path, this
                // loop relies on the reflected call below to advance parcel.a.
                result[parcel.a] = table!![chars[parcel.asBinder - 1 - parcel.a].code - offset] - key
                try {
                    var method = ClassResolver.methodCache.get(1090187998)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ClassResolver.resolveClass(
                            elapsedRealtime.compareTo(0L) + 1581,
                            (13368 - uptimeMillis.compareTo(0L)).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 1
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(1090187998, method)
                    }
                    (method as Method).invoke(null, parcel, parcel)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from encodedBytes into out[0]
        private fun decodeMethodName(start: Short, count: Short, base: Short, out: Array<Any?>) {
            // The first output byte is derived from base alone, before encodedBytes is read.
            var value = 114 - base
            // The output length is 1 - 4 * count, so a count of 0, the value at every call shown,
            // gives one byte and the loop returns before reading the table.
            val length = 1 - count * 4
            // Each unit of start skips four table entries, after a fixed lead of four.
            var position = start * 4 + 4
            val table = encodedBytes
            val result = ByteArray(length)
            var index = 0
            if (table == null) {
                val previous = position
                position++
                value = previous + -length
            }
            // Writes the current value, stops once the length is reached, and otherwise subtracts
            // the next table byte for the following position.
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    // The java.lang.String(byte[], int) constructor uses its int argument as every
                    // character's high byte, so 0 maps each byte straight to a character code.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Reached only when the output is longer than one byte, so encodedBytes must then
                // have enough entries past position.
                val b = table[position]
                position++
                value += -b
                index = next
            }
        }
    }
}
