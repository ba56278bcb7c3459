/*
 * Models one cash-out transaction that can be passed through an Android Parcel, compared by value
 * and built in bulk from a JSON response. The Parcel constructor and writeToParcel must keep the
 * same field order, and equals and hashCode cover the same seven properties. listFromJson reads a
 * list key and then each field key, filling default-constructed instances, and also writes two
 * summary integers into SessionHelper's shared instance. Every JSON key and toString label is
 * produced at run time by the companion's decoder functions. Each decoder writes its result into a
 * one-element array and resolves its helper methods through callCached, which caches them in
 * ReflectionCache by integer id.
 */
package co.calvotro.clover.ModelClasses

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
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

import java.lang.reflect.Method
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.DecodeCursor
import unnamed.`INotificationSideChannel$_Parcel`
import unnamed.ReflectionCache
import unnamed.RemoteActionCompatParcelizer

/**
 * Every property has a default, so listFromJson can create an empty instance and set only the keys
 * it finds. isSettled is never set from JSON and stays false on instances built there.
 */
class CashOutTransaction(
    var transactionId: String = "",
    var amount: Long = 0L,
    var status: Int = 0,
    var currency: String = "",
    var note: String = "",
    var reference: String = "",
    var isSettled: Boolean = false
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: string, long, int, three strings, then one
     * byte. A null string becomes "", and any nonzero byte becomes true. Changing the order on one
     * side only would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    /**
     * The flags argument is not used. isSettled is written as the byte 1 or 0 because the
     * constructor reads it back with readByte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeLong(amount)
        parcel.writeInt(status)
        parcel.writeString(currency)
        parcel.writeString(note)
        parcel.writeString(reference)
        parcel.writeByte(if (isSettled) 1 else 0)
    }

    /**
     * Returning 0 tells the Parcelable machinery that the written contents hold no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds seven label-and-value pairs in declaration order and then appends a closing suffix.
     * Each label is taken from decodeIndexed or decodeStream through a fresh one-element array and
     * then interned.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeIndexed(null, null, byteArrayOf(), TextUtils.indexOf("", "", 0, 0) + 127, prefix)
        // The cast relies on both decoders storing a String in out[0] on every normal return,
        // which each of their exit paths does.
        val builder = StringBuilder((prefix[0] as String).intern()).append(transactionId)

        val amountLabel = arrayOfNulls<Any>(1)
        // All six arguments are computed from platform calls at run time rather than written as
        // literals. Editing any one of them changes which label comes back.
        decodeStream(
            (1 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).toShort(),
            (Process.myPid() shr 22) - 1936410019,
            -73 - compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
            1651158671 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            compareSign(SystemClock.uptimeMillis(), 0L).toByte(),
            amountLabel
        )
        builder.append((amountLabel[0] as String).intern()).append(amount)

        val statusLabel = arrayOfNulls<Any>(1)
        decodeStream(
            (1 - compareSign(SystemClock.elapsedRealtime(), 0L)).toShort(),
            -1936410019 - compareSign(TypedValue.complexToFloat(0)),
            compareSign(SystemClock.elapsedRealtimeNanos(), 0L) - 69,
            1651158675 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (-89 - TextUtils.getOffsetAfter("", 0)).toByte(),
            statusLabel
        )
        builder.append((statusLabel[0] as String).intern()).append(status)

        val currencyLabel = arrayOfNulls<Any>(1)
        decodeIndexed(null, null, byteArrayOf(), 127 - (ViewConfiguration.getTouchSlop() shr 8), currencyLabel)
        builder.append((currencyLabel[0] as String).intern()).append(currency)

        val noteLabel = arrayOfNulls<Any>(1)
        decodeStream(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
            -1936410019 - compareSign(TypedValue.complexToFloat(0)),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 56,
            1651158683 - ((Process.getThreadPriority(0) + 20) shr 6),
            (View.getDefaultSize(0, 0) + 62).toByte(),
            noteLabel
        )
        builder.append((noteLabel[0] as String).intern()).append(note)

        val referenceLabel = arrayOfNulls<Any>(1)
        decodeStream(
            KeyEvent.keyCodeFromString("").toShort(),
            -1936410019 - View.MeasureSpec.getMode(0),
            -14 - AndroidCharacter.getMirror('0').code,
            compareSign(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 1651158702,
            ((Process.myPid() shr 22) + 58).toByte(),
            referenceLabel
        )
        builder.append((referenceLabel[0] as String).intern()).append(reference)

        val settledLabel = arrayOfNulls<Any>(1)
        decodeIndexed(null, null, byteArrayOf(), (Process.myTid() shr 22) + 127, settledLabel)
        builder.append((settledLabel[0] as String).intern()).append(isSettled)

        val suffix = arrayOfNulls<Any>(1)
        decodeIndexed(null, null, byteArrayOf(-103), View.getDefaultSize(0, 0) + 127, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Only another CashOutTransaction can be equal, because the class is final and the type check
     * rejects everything else. All seven properties must match, and amount is compared as a Long
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashOutTransaction) return false

        if (transactionId != other.transactionId) return false
        if (amount != other.amount) return false
        if (status != other.status) return false
        if (currency != other.currency) return false
        if (note != other.note) return false
        if (reference != other.reference) return false
        if (isSettled != other.isSettled) return false

        return true
    }

    /**
     * Combines the same seven properties as equals with the usual multiplier of 31, so equal
     * instances always hash equally. For example, if only status changes by 1, the result changes
     * by 31^4 = 923521, because status is multiplied through four later steps (currency, note,
     * reference and isSettled). The arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + amount.hashCode()
        // An Int is its own hash code, so status is added directly.
        result = 31 * result + status
        result = 31 * result + currency.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + reference.hashCode()
        // The Boolean contributes 1 or 0, mirroring the byte written to the Parcel.
        result = 31 * result + (if (isSettled) 1 else 0)
        return result
    }

    /**
     * Holds the tables and keys that the decoders read, the Parcelable creator, and the JSON list
     * factory. All decoder state here is shared by every call.
     */
    companion object {
        /**
         * XOR mask used only by decodeStream. It unmasks stored stream values, the offset and the
         * key, and each Long result is narrowed to Int and then to Byte or Short, so only its low
         * bits take effect.
         */
        private const val STREAM_MASK = 0x789c80a26d512898L
        /**
         * XOR mask used only in decodeMixed's final character step, where it is paired with
         * MIX_KEY, MIX_INT and MIX_CHAR.
         */
        private const val MIX_MASK = -0x31cbd889fee4775L

        // Lookup data of the string decoders
        private val nameBytes = byteArrayOf()
        /**
         * decodeIndexed reads charTable, and charTableKey is passed to a cached method that yields
         * the key subtracted from every looked-up character.
         */
        private var charTable: CharArray? = null
        private var charTableKey = 0
        /**
         * decodeStream reads byteStream whenever it is non-null and reads shortStream only
         * otherwise.
         */
        private var byteStream: ByteArray? = null
        private var shortStream: ShortArray? = null
        /**
         * streamOffset shifts read positions, streamSeed is handed to the cached method that
         * starts a stream string, and streamKey feeds both the length lookup and the stored-length
         * sum.
         */
        private var streamOffset = 0
        private var streamSeed = 0
        /**
         * The two flags choose decodeIndexed's branch: useByteIndices true selects bytes,
         * otherwise useCharIndices false selects ints, and anything else selects chars.
         */
        private var useByteIndices = false
        private var streamKey = 0
        private var useCharIndices = false

        /**
         * decodeKeyName reads keyNameBytes, and its entry at index 3 plus one serves as the name
         * seed in decodeRotated and decodeMixed.
         */
        private val keyNameBytes = byteArrayOf()
        private const val KEY_NAME_SEED = 111
        private const val CHAR_KEY = 1932100747
        private const val MIX_KEY = -224262475958077301L
        private const val MIX_CHAR = '\uecc9'
        private const val MIX_INT = 1611774091

        /**
         * Runs when the companion is first initialized, after the properties declared above it
         * exist. Both decoders that read these tables are private to the companion, so they can
         * only run after this block.
         */
        init {
            initDecoderTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CashOutTransaction> = object : Parcelable.Creator<CashOutTransaction> {
            override fun createFromParcel(parcel: Parcel): CashOutTransaction {
                return CashOutTransaction(parcel)
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects for newArray.
            override fun newArray(size: Int): Array<CashOutTransaction?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the transactions found under the list key and, as a side effect, stores up to
         * two summary integers in SessionHelper. Both blocks are optional and independent, but a
         * missing array or object makes the method return early.
         */
        fun listFromJson(json: JSONObject): ArrayList<CashOutTransaction> {
            val list = ArrayList<CashOutTransaction>()
            val listKey = arrayOfNulls<Any>(1)
            decodeRotated(
                12 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), false,
                11 - KeyEvent.getModifierMetaStateMask().toByte(), 203 - View.MeasureSpec.makeMeasureSpec(0, 0), listKey
            )
            // isNull is true both for a missing key and for a JSON null, so in either case the
            // list block is skipped and the list stays empty.
            if (!json.isNull((listKey[0] as String).intern())) {
                val arrayKey = arrayOfNulls<Any>(1)
                decodeRotated(
                    12 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), false,
                    13 - compareSign(Process.getElapsedCpuTime(), 0L),
                    203 - compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)), arrayKey
                )
                // If the key holds something other than an array, the method returns the
                // still-empty list right away, and the summary block below never runs.
                val array: JSONArray = json.optJSONArray((arrayKey[0] as String).intern()) ?: return list
                // Each element becomes a default-constructed transaction, so any field key absent
                // from an element keeps its default value.
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index)
                    val transaction = CashOutTransaction()

                    val idKey = arrayOfNulls<Any>(1)
                    decodeMixed(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), compareSign(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1, idKey
                    )
                    // Each field uses two separately decoded keys: one is tested with isNull and
                    // the other is read. The two come from different decoder calls with
                    // differently computed arguments.
                    if (!item.isNull((idKey[0] as String).intern())) {
                        val valueKey = arrayOfNulls<Any>(1)
                        decodeMixed(
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                            Color.red(0), valueKey
                        )
                        transaction.transactionId = item.optString((valueKey[0] as String).intern())
                    }

                    val amountKey = arrayOfNulls<Any>(1)
                    decodeMixed(
                        (compareSign(SystemClock.currentThreadTimeMillis(), -1L) + 54926).toChar(), charArrayOf(),
                        charArrayOf(), charArrayOf('\ue66a', '\u2a6b'), ViewConfiguration.getKeyRepeatTimeout() shr 16,
                        amountKey
                    )
                    if (!item.isNull((amountKey[0] as String).intern())) {
                        val valueKey = arrayOfNulls<Any>(1)
                        decodeMixed(
                            (54927 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), charArrayOf(),
                            charArrayOf(), charArrayOf('\ue66a', '\u2a6b'),
                            1 - compareSign(SystemClock.uptimeMillis(), 0L), valueKey
                        )
                        // amount and status are read as text with optString and converted by
                        // Utilities, so both numeric and quoted JSON values pass through the same
                        // conversion.
                        transaction.amount = Utilities.toLong(item.optString((valueKey[0] as String).intern()))
                    }

                    val statusKey = arrayOfNulls<Any>(1)
                    decodeMixed(
                        (View.resolveSizeAndState(0, 0, 0) + 41892).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), KeyEvent.normalizeMetaState(0), statusKey
                    )
                    if (!item.isNull((statusKey[0] as String).intern())) {
                        val valueKey = arrayOfNulls<Any>(1)
                        decodeMixed(
                            (41891 - TextUtils.indexOf("", '0')).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                            ExpandableListView.getPackedPositionChild(0L) + 1, valueKey
                        )
                        transaction.status = Utilities.toInt(item.optString((valueKey[0] as String).intern()))
                    }

                    val currencyKey = arrayOfNulls<Any>(1)
                    decodeMixed(
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) - 1636071713, currencyKey
                    )
                    if (!item.isNull((currencyKey[0] as String).intern())) {
                        val valueKey = arrayOfNulls<Any>(1)
                        decodeMixed(
                            compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(), charArrayOf(),
                            charArrayOf(), charArrayOf(), -1636071713 - (Process.myPid() shr 22), valueKey
                        )
                        transaction.currency = item.optString((valueKey[0] as String).intern())
                    }

                    val noteKey = arrayOfNulls<Any>(1)
                    decodeMixed(
                        (6043 - compareSign(Process.getElapsedCpuTime(), 0L)).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), 1 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), noteKey
                    )
                    if (!item.isNull((noteKey[0] as String).intern())) {
                        val valueKey = arrayOfNulls<Any>(1)
                        decodeMixed(
                            (6041 - ImageFormat.getBitsPerPixel(0)).toChar(), charArrayOf(), charArrayOf(),
                            charArrayOf(), compareSign(AudioTrack.getMinVolume()), valueKey
                        )
                        transaction.note = item.optString((valueKey[0] as String).intern())
                    }

                    val referenceKey = arrayOfNulls<Any>(1)
                    decodeRotated(
                        12 - View.resolveSize(0, 0), charArrayOf(), false, 11 - TextUtils.getCapsMode("", 0, 0),
                        204 - (ViewConfiguration.getTouchSlop() shr 8), referenceKey
                    )
                    if (!item.isNull((referenceKey[0] as String).intern())) {
                        val valueKey = arrayOfNulls<Any>(1)
                        decodeRotated(
                            12 - KeyEvent.getDeadChar(0, 0), charArrayOf(), false,
                            11 - compareSign(AudioTrack.getMinVolume()),
                            204 - compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)), valueKey
                        )
                        transaction.reference = item.optString((valueKey[0] as String).intern())
                    }
                    // The transaction is added even when none of its field keys are present, so
                    // the list always has one entry per array element.
                    list.add(transaction)
                }
            }

            // The summary block runs after the list block, whether or not the list block ran.
            val summaryKey = arrayOfNulls<Any>(1)
            decodeRotated(
                AndroidCharacter.getMirror('0').code - 42, charArrayOf(), true, 4 - View.getDefaultSize(0, 0),
                203 - Color.green(0), summaryKey
            )
            if (!json.isNull((summaryKey[0] as String).intern())) {
                val objectKey = arrayOfNulls<Any>(1)
                decodeRotated(
                    AndroidCharacter.getMirror('0').code - 42, charArrayOf(), true, 4 - (Process.myPid() shr 22),
                    203 - (ViewConfiguration.getWindowTouchSlop() shr 8), objectKey
                )
                // If the summary key holds a non-object, the list built so far is returned, and
                // neither summary value is written.
                val summary = json.optJSONObject((objectKey[0] as String).intern()) ?: return list

                val primaryKey = arrayOfNulls<Any>(1)
                decodeRotated(
                    TextUtils.indexOf("", "", 0, 0) + 5, charArrayOf(), false,
                    2 - compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L),
                    (Process.myTid() shr 22) + 203, primaryKey
                )
                if (!summary.isNull((primaryKey[0] as String).intern())) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeRotated(
                        compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 5, charArrayOf(), false,
                        ExpandableListView.getPackedPositionGroup(0L) + 2, 203 - Color.blue(0), valueKey
                    )
                    // opt returns the raw JSON value, whatever its type, and Utilities.toInt
                    // receives it as Any?.
                    val value = Utilities.toInt(summary.opt((valueKey[0] as String).intern()))
                    // Writes into the shared SessionHelper instance. When the key is absent, no
                    // write happens and the value from an earlier call stays in place.
                    SessionHelper.getInstance().setPrimarySummaryValue(value)
                }

                val secondaryKey = arrayOfNulls<Any>(1)
                decodeMixed(
                    (5158 - View.resolveSizeAndState(0, 0, 0)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                    compareSign(AudioTrack.getMaxVolume()) - 1, secondaryKey
                )
                if (!summary.isNull((secondaryKey[0] as String).intern())) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeMixed(
                        (5158 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), Process.getGidForName("") + 1, valueKey
                    )
                    val value = Utilities.toInt(summary.opt((valueKey[0] as String).intern()))
                    SessionHelper.getInstance().setSecondarySummaryValue(value)
                }
            }
            return list
        }

        /**
         * Nothing else in this class assigns these fields, so decodeIndexed always takes its
         * byte-index branch and decodeStream's byteStream checks see a non-null array.
         */
        private fun initDecoderTables() {
            useByteIndices = true
            useCharIndices = true
            charTable = charArrayOf()
            charTableKey = 434479444
            byteStream = byteArrayOf()
            streamKey = 1834035413
            streamOffset = -255559191
            streamSeed = 507145559
        }

        /**
         * Produces each output character by reading an index from one of three arrays, shifting it
         * by offset, looking it up in the mapped table and subtracting key. The indices are read
         * back to front: with three indices, output position 0 uses index entry 2.
         */
        private fun decodeIndexed(
            intIndices: IntArray?,
            charIndices: CharArray?,
            byteIndices: ByteArray?,
            offset: Int,
            out: Array<Any?>
        ) {
            // The loop bound and counter are kept in fields of this object so that the cached
            // method, which receives the object, can advance the counter.
            val parcel = `INotificationSideChannel$_Parcel`()
            var table = charTable
            // Each table character is first passed through a cached single-int method. Only the
            // local copy is replaced, and charTable itself is left unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    mapped[index] = callCached(-1773083432, table[index].code) {
                        (ReflectionCache.loadClass(
                            compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L) + 1994,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            28 - TextUtils.getTrimmedLength("")
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                    index++
                }
                table = mapped
            }
            // The key is computed once per call from charTableKey. On the first call, the method's
            // name is built by decodeName.
            val key = callCached(-1180936822, charTableKey) {
                val type = ReflectionCache.loadClass(
                    884 - TextUtils.indexOf("", "", 0),
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    Color.alpha(0) + 42
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, nameBytes.size.toByte().toInt(), name)
                type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            } as Int

            // The byte branch adds offset to each index, while the int and char branches subtract
            // it. For example, a byte index of 10 with an offset of 127 reads table position 137.
            if (useByteIndices) {
                parcel.asBinder = byteIndices!!.size
                val decoded = CharArray(parcel.asBinder)
                parcel.a = 0
                while (parcel.a < parcel.asBinder) {
                    decoded[parcel.a] = (table!![byteIndices[parcel.asBinder - 1 - parcel.a] + offset].code - key).toChar()
                    // the loop index is advanced by the looked-up method
                    callCached(1090187998, parcel, parcel) {
                        val type = ReflectionCache.loadClass(
                            Color.blue(0) + 1582,
                            (13367 - TextUtils.indexOf("", "", 0)).toChar(),
                            Color.rgb(0, 0, 0) + 16777217
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 5, name)
                        type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                out[0] = String(decoded)
                return
            }
            // When useByteIndices is false, the int branch runs only if useCharIndices is also
            // false. This branch advances its counter directly instead of through a cached call.
            if (!useCharIndices) {
                parcel.asBinder = intIndices!!.size
                val decoded = CharArray(parcel.asBinder)
                parcel.a = 0
                while (parcel.a < parcel.asBinder) {
                    decoded[parcel.a] = (table!![intIndices[parcel.asBinder - 1 - parcel.a] - offset].code - key).toChar()
                    parcel.a++
                }
                out[0] = String(decoded)
                return
            }
            // The char branch uses each index character's code as the index, subtracting offset as
            // in the int branch.
            parcel.asBinder = charIndices!!.size
            val decoded = CharArray(parcel.asBinder)
            parcel.a = 0
            while (parcel.a < parcel.asBinder) {
                decoded[parcel.a] = (table!![charIndices[parcel.asBinder - 1 - parcel.a].code - offset].code - key).toChar()
                // the loop index is advanced by the looked-up method
                callCached(1090187998, parcel, parcel) {
                    val type = ReflectionCache.loadClass(
                        Process.getGidForName("") + 1583,
                        (13367 - Drawable.resolveOpacity(0, 0)).toChar(),
                        -TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 5, name)
                    type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a string as a running sum: each new character is the previous character plus a
         * masked stream value. The values are read backwards from a computed end position, and the
         * result is written to out[0].
         */
        private fun decodeStream(seed: Short, step: Int, lookup: Int, start: Int, mask: Byte, out: Array<Any?>) {
            val parcelizer = RemoteActionCompatParcelizer()
            val builder = StringBuilder()
            // The lookup and streamKey are passed to a cached two-int method, and its result is
            // the string length unless it is -1.
            var length = callCached(449664032, lookup, streamKey) {
                val minVolume = AudioTrack.getMinVolume()
                val type = ReflectionCache.loadClass(
                    View.getDefaultSize(0, 0) + 1591,
                    (ImageFormat.getBitsPerPixel(0) + 52667).toChar(),
                    1 - compareSign(minVolume)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            // -1 means the length is read from the lookup tables
            val fromTable = length == -1
            // The mapped copy only decides whether the byte source or the short source is used.
            // The length byte itself is read from byteStream as stored.
            if (fromTable) {
                var bytes = byteStream
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        mapped[index] = callCached(1863615137, bytes[index].toInt()) {
                            (ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 129,
                                TextUtils.indexOf("", "").toChar(),
                                TextUtils.indexOf("", '0', 0) + 32
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        } as Byte
                        index++
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    val table = byteStream
                    val index = callCached(449664032, start, streamOffset) {
                        val type = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 1591,
                            (52665 - TextUtils.lastIndexOf("", '0')).toChar(),
                            compareSign(SystemClock.elapsedRealtimeNanos(), 0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    // The unmasked table byte and the unmasked streamKey are added and then
                    // narrowed to a Byte, so the length lies between -128 and 127 and wraps when
                    // the sum overflows.
                    length = ((table!![index].toLong() xor STREAM_MASK).toInt().toByte() +
                            (streamKey.toLong() xor STREAM_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortStream!![start + (streamOffset.toLong() xor STREAM_MASK).toInt()].toLong() xor STREAM_MASK)
                        .toInt().toShort() + (streamKey.toLong() xor STREAM_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding altogether, and out[0] receives a string
            // with no characters.
            if (length > 0) {
                // Sets the position of the last source entry to read. The loop reads with a
                // post-decrement, so each step moves one entry toward the start. The table path
                // reads one entry further along than the direct-length path.
                parcelizer.asInterface = start + length - 2 + (streamOffset.toLong() xor STREAM_MASK).toInt() +
                        (if (fromTable) 1 else 0)
                // The cached method receives the cursor object, step, streamSeed and the builder.
                // It supplies the first character, which is appended and kept as the previous
                // character for the sum.
                val started = callCached(1545653321, parcelizer, step, streamSeed, builder) {
                    val type = ReflectionCache.loadClass(
                        compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L) + 159,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        36 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    type.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                } as StringBuilder
                started.append(parcelizer.`ICustomTabsCallback$Stub`)
                parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
                // As before, the masked copy only sets useBytes. The loop below reads byteStream
                // directly and applies STREAM_MASK itself.
                var bytes = byteStream
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        mapped[index] = (bytes[index].toLong() xor STREAM_MASK).toInt().toByte()
                        index++
                    }
                    bytes = mapped
                }
                val useBytes = bytes != null
                parcelizer.asBinder = 1
                // The counter starts at 1 because the first character is already in place, so the
                // loop adds length - 1 more characters.
                while (parcelizer.asBinder < length) {
                    if (!useBytes) {
                        // value plus seed is narrowed before the XOR, so an overflow wraps first.
                        // For example, with a previous code of 100, a narrowed sum of 3 and a mask
                        // of 1, the result is 100 + (3 xor 1) = 102.
                        val value = (shortStream!![parcelizer.asInterface--].toLong() xor STREAM_MASK).toInt().toShort()
                        parcelizer.`ICustomTabsCallback$Stub` =
                            (parcelizer.a.code + ((value + seed).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteStream!![parcelizer.asInterface--].toLong() xor STREAM_MASK).toInt().toByte()
                        parcelizer.`ICustomTabsCallback$Stub` =
                            (parcelizer.a.code + ((value + seed).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcelizer.`ICustomTabsCallback$Stub`)
                    parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
                    parcelizer.asBinder++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds a Latin-1 string of size second * 3 + 1. The first byte is third + 109, and each
         * later byte is the previous value minus the next byte of nameBytes, starting at position
         * first * 2 + 4. For example, second = 2 gives 7 bytes and reads 6 source bytes.
         */
        private fun decodeName(first: Short, second: Short, third: Int, out: Array<Any?>) {
            val size = second * 3 + 1
            var position = first * 2 + 4
            var value = third + 109
            val source = nameBytes
            val result = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                // Only the narrowed byte is stored, so the running Int may leave the byte range
                // without affecting bytes already written.
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps every byte to exactly one character from 0 to 255, with
                    // negative bytes becoming characters 128 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // The source is read only after at least one byte has been written, so a size of 1
                // reads nothing from nameBytes.
                index++
                value += -source[position]
                position++
            }
        }

        /**
         * Each character is base plus the source character, then transformed by a cached two-int
         * method using CHAR_KEY. The result is rotated left by rotation places and, when reverse
         * is true, reversed afterwards.
         */
        private fun decodeRotated(
            length: Int,
            source: CharArray,
            reverse: Boolean,
            rotation: Int,
            base: Int,
            out: Array<Any?>
        ) {
            val cursor = DecodeCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source[cursor.index]
                decoded[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                // The cached method receives the shifted code and CHAR_KEY, and its Char result
                // replaces the value just stored.
                decoded[position] = callCached(1741952746, decoded[position].code, CHAR_KEY) {
                    (ReflectionCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1739,
                        (TextUtils.getCapsMode("", 0, 0) + 1012).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 62
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // the loop index is advanced by the looked-up method
                callCached(1215437583, cursor, cursor) {
                    val type = ReflectionCache.loadClass(
                        Process.getGidForName("") + 1541,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 30486).toChar(),
                        -Process.getGidForName("")
                    ) as Class<*>
                    val nameSeed = (keyNameBytes[3] + 1).toByte().toShort()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyName(nameSeed, nameSeed, nameSeed, name)
                    type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            // A left rotation by rotation places. For example, with length 5 and rotation 2,
            // "abcde" becomes "cdeab". arraycopy throws if rotation exceeds length.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
            }
            // The reversal is applied after the rotation, so the example above ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    // the loop index is advanced by the looked-up method
                    callCached(1215437583, cursor, cursor) {
                        val type = ReflectionCache.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 1540,
                            (30486 - compareSign(ViewConfiguration.getScrollFriction())).toChar(),
                            compareSign(PointF.length(0.0f, 0.0f)) + 1
                        ) as Class<*>
                        val nameSeed = (keyNameBytes[3] + 1).toByte().toShort()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(nameSeed, nameSeed, nameSeed, name)
                        type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        /**
         * Produces each output character from a rolling state and key pair and the matching data
         * character. Indices chosen by cached methods decide which state and key slots are read
         * and replaced at each step.
         */
        private fun decodeMixed(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            data: CharArray,
            offset: Int,
            out: Array<Any?>
        ) {
            val parcelizer = AudioAttributesImplBaseParcelizer()
            // The arrays are copied so that the caller's arrays are never modified, and every call
            // starts from the same inputs.
            val state = CharArray(stateChars.size)
            val keys = CharArray(keyChars.size)
            System.arraycopy(stateChars, 0, state, 0, stateChars.size)
            System.arraycopy(keyChars, 0, keys, 0, keyChars.size)
            // Applying seed to state[0] and offset to keys[2] are the only per-call adjustments
            // before the loop.
            state[0] = (state[0].code xor seed.code).toChar()
            keys[2] += offset
            val result = CharArray(data.size)
            parcelizer.asBinder = 0
            while (parcelizer.asBinder < data.size) {
                // Two cached single-argument methods, given the cursor object, return the key
                // index and the state index used for this character.
                val keyIndex = callCached(-178979811, parcelizer) {
                    val type = ReflectionCache.loadClass(
                        1176 - Color.red(0),
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        42 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>
                    val first = (KEY_NAME_SEED and 0x15).toByte()
                    val second = (first - 5).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyName(first.toShort(), second.toShort(), second.toShort(), name)
                    type.getMethod(name[0] as String, Any::class.java)
                } as Int
                val stateIndex = callCached(1019122579, parcelizer) {
                    val type = ReflectionCache.loadClass(
                        compareSign(SystemClock.currentThreadTimeMillis(), -1L) + 1134,
                        Color.red(0).toChar(),
                        (Process.myPid() shr 22) + 1
                    ) as Class<*>
                    val first = (KEY_NAME_SEED and 0x16).toByte()
                    val second = (keyNameBytes[3] + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyName(first.toShort(), second.toShort(), second.toShort(), name)
                    type.getMethod(name[0] as String, Any::class.java)
                } as Int
                // The state slot is chosen by position modulo 4, so the same four state slots
                // repeat every four characters. Its code is multiplied by 32718 and passed with
                // the chosen key.
                callCached(1892419394, parcelizer, state[parcelizer.asBinder % 4].code * 32718, keys[keyIndex].code) {
                    val type = ReflectionCache.loadClass(
                        1586 - View.resolveSizeAndState(0, 0, 0),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 48117).toChar(),
                        -TextUtils.lastIndexOf("", '0', 0)
                    ) as Class<*>
                    val first = keyNameBytes.size.toByte()
                    val second = (first - 4).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyName(first.toShort(), second.toShort(), second.toShort(), name)
                    type.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }
                // Replaces the key at the state index with a cached two-int result computed from
                // that state slot and the chosen key.
                keys[stateIndex] = callCached(554253936, state[stateIndex].code * 32718, keys[keyIndex].code) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ReflectionCache.loadClass(
                        MotionEvent.axisFromString("") + 1843,
                        (42939 - compareSign(maxVolume)).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 64
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // The state slot is refreshed from a field of the cursor object that the earlier
                // cached call receives.
                state[stateIndex] = parcelizer.ICustomTabsCallback
                // XORs the state character, the data character and three constants, each unmasked
                // with MIX_MASK. The Long result is narrowed to Int and then to Char, so only the
                // low 16 bits survive.
                result[parcelizer.asBinder] = (state[stateIndex].code.toLong()
                        xor data[parcelizer.asBinder].code.toLong()
                        xor (MIX_KEY xor MIX_MASK)
                        xor (MIX_INT.toLong() xor MIX_MASK).toInt().toLong()
                        xor (MIX_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                parcelizer.asBinder++
            }
            out[0] = String(result)
        }

        /**
         * Like decodeName, but the sizes and starts are derived differently, and the position
         * moves forward before each read instead of after.
         */
        private fun decodeKeyName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            // The size is positive only when second is 0 or less. For example, second = -2 gives 5
            // bytes.
            val size = 1 - second * 2
            // With third = -1, the position starts at 6, so the first byte read from keyNameBytes
            // is at index 7.
            var position = 3 - third * 3
            var value = 104 - first
            val source = keyNameBytes
            val result = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                // The value is narrowed to a byte on each store, so the running Int can drift
                // outside the byte range without affecting earlier bytes.
                result[index] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -source[position]
                index = next
            }
        }
    }
}

// Looks up a cached reflective method, creating it on first use, and invokes it statically.
private inline fun callCached(id: Int, vararg arguments: Any?, lookup: () -> Method): Any? {
    // Any failure, whether in the lookup lambda or in the invoked method, reaches the catch below.
    try {
        // Methods are cached by id, so each id resolves its Method only once and later calls skip
        // the lambda. Several ids here are used at more than one call site with different lambdas,
        // and only the Method from whichever lambda runs first is kept.
        var method = ReflectionCache.methods.get(id)
        if (method == null) {
            method = lookup()
            ReflectionCache.methods.put(id, method)
        }
        // The receiver is null, so the resolved Method must be static. Its result is returned
        // boxed for the caller to cast.
        return (method as Method).invoke(null, *arguments)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
        // Rethrowing the cause makes callers see the original exception, and a throwable without a
        // cause is rethrown as it is.
        throw e.cause ?: e
    }
}

/**
 * Returns -1, 0 or 1. For example, (5, 3) gives 1, (3, 3) gives 0 and (2, 3) gives -1.
 */
private fun compareSign(value: Long, other: Long): Int = if (value < other) -1 else if (value == other) 0 else 1

/**
 * NaN fails both comparisons and so returns -1, while -0.0f equals 0.0f and returns 0.
 */
private fun compareSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Same mapping as the Float version: NaN gives -1 and negative zero gives 0.
 */
private fun compareSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
