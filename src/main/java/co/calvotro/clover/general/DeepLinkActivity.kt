/*
 * Routes an incoming deep link after checking sign-in, device settings, session and paywall state,
 * then opens the home screen with a bundle describing what the link asked for. The activity
 * observes a shared view model's deep link result, runs the gate checks in navigate, builds extras
 * in buildBundle and hands off in openHome, clearing the view model's instance before each
 * hand-off. Every key and value it compares or stores is produced at run time by the companion's
 * decoders, which write their single result into a one-slot array. decodeBytes and decodeInts find
 * helper methods by reflection, cache them in RuntimeLoader.methodCache and call decodeName to
 * build some of those method names.
 */
package co.calvotro.clover.general

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Activity.BaseActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Activity.PaywallActivity
import co.calvotro.clover.C.Keys
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Paywall.PaywallHelper
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.DeviceHelper
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.general.viewmodel.DeepLinkViewModel
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.DecodeCursor
import unnamed.FeistelState
import unnamed.ResourcesWrapper
import unnamed.RuntimeLoader

class DeepLinkActivity : BaseActivity() {

    /**
     * Decoded once per instance at construction. The offset comes from the sign of the thread CPU
     * time: any value of 0 or more gives 1, so 128 - 1 = 127, and only values below -1 would give
     * 129.
     */
    private val notifyValue = run {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // out is a one-slot array the decoder fills, and the cast to String expects decodeBytes to
        // have written a String there before returning.
        val out = arrayOfNulls<Any>(1)
        decodeBytes(null, null, byteArrayOf(), 128 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1), out)
        (out[0] as String).intern()
    }
    /**
     * For any scroll bar size under 256 the shift gives 0, so 7 is passed as the length that
     * decodeInts trims its result to.
     */
    private val stringValueKey = run {
        val out = arrayOfNulls<Any>(1)
        decodeInts(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 7, out)
        (out[0] as String).intern()
    }
    private val cancelValue = run {
        // complexToFraction(0, 0f, 0f) yields 0f, so the sign term is 0 and the offset is 127.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeBytes(null, null, byteArrayOf(), (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127, out)
        (out[0] as String).intern()
    }
    /**
     * Built with exactly the same call and offset as notifyValue, and buildBundle tests
     * notifyValue first, so a link equal to both takes the notifyValue branch.
     */
    private val secondaryValue = run {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val out = arrayOfNulls<Any>(1)
        decodeBytes(null, null, byteArrayOf(), 128 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1), out)
        (out[0] as String).intern()
    }
    private val tertiaryValue = run {
        val out = arrayOfNulls<Any>(1)
        // getDoubleTapTimeout() shr 16 is 0 for any timeout under 65536 ms, giving offset 127.
        decodeBytes(null, null, byteArrayOf(), 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16), out)
        (out[0] as String).intern()
    }
    /**
     * Used by two branches of buildBundle, once for the search text and once for the live stream
     * id. A touch slop under 256 makes the length 9.
     */
    private val queryKey = run {
        val out = arrayOfNulls<Any>(1)
        decodeInts(intArrayOf(), 9 - (ViewConfiguration.getWindowTouchSlop() shr 8), out)
        (out[0] as String).intern()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link)

        // Each emitted result is handled independently: signed-out users are sent to the start
        // screen, otherwise navigation runs either now or from the device settings callback.
        DeepLinkViewModel.getOrCreateInstance().getDeepLinkResult().observe(this) { result ->
            if (!Keys.isSignedIn()) {
                // The pending deep link is discarded through clearInstance before the start screen
                // opens, with no transition animation.
                DeepLinkViewModel.getOrCreateInstance().clearInstance()
                Utilities.openStartScreen(context)
                overridePendingTransition(0, 0)
                return@observe
            }
            // When fetchDeviceSettings returns true, navigation is left to the callback, which
            // navigates on success and on error alike; when it returns false, navigate runs right
            // away below.
            if (DeviceHelper.fetchDeviceSettings(context, object : ApiResponseCallback<JSONObject> {
                    override fun onSuccess(o: JSONObject?) {
                        navigate(result)
                    }

                    override fun onError(o: JSONObject?, code: Int, message: String?) {
                        navigate(result)
                    }
                })
            ) {
                return@observe
            }

            navigate(result)
        }
    }

    private fun navigate(p0: DeepLinkResult) {
        // A missing or empty session token only blocks users who are not premium; a premium user
        // without a token continues to the paywall check.
        if (SessionHelper.getSessionToken().isNullOrEmpty()) {
            if (!SessionHelper.isPremium()) {
                DeepLinkViewModel.getOrCreateInstance().clearInstance()
                // NEW_TASK together with CLEAR_TASK replaces the whole task, so back does not
                // return to this activity.
                val intent = Intent(this, PaywallActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                return
            }
        }
        // When checkPaywall returns true the link is dropped and this method starts nothing
        // itself.
        if (PaywallHelper.checkPaywall(context)) {
            DeepLinkViewModel.getOrCreateInstance().clearInstance()
            return
        }

        val keyOut = arrayOfNulls<Any>(1)
        // getMaximumFlingVelocity() shr 16 is 0 for velocities under 65536, giving offset 127.
        decodeBytes(null, null, byteArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, keyOut)
        // A null deep link or an absent value becomes an empty string rather than null.
        val query = p0.deepLink?.getStringValue((keyOut[0] as String).intern()) ?: ""

        val needleOut = arrayOfNulls<Any>(1)
        // The length depends on the fourth character of the exo_item_list string read through
        // super.getResources(), which skips the wrapper; changing that string's first four
        // characters changes the decoded result.
        decodeInts(intArrayOf(), super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 109, needleOut)
        if (query.contains((needleOut[0] as String).intern())) {
            // Extras are built only when the value contains the decoded text and the status is
            // FOUND; every other case opens home without extras.
            if (p0.status == DeepLinkResult.Status.FOUND) {
                val deepLink = p0.deepLink
                openHome(buildBundle(deepLink))
                return
            }
        }
        openHome()
    }

    /**
     * Returns a bundle whose type entry, stored under typeKey, tells the receiver which kind of
     * link this was, plus that kind's data.
     */
    private fun buildBundle(deepLink: DeepLink): Bundle {
        val typeKeyOut = arrayOfNulls<Any>(1)
        // Offset is the first character of exo_track_resolution minus 22, so edits to that string
        // shift typeKey.
        decodeInts(intArrayOf(), super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) - 22, typeKeyOut)
        val typeKey = (typeKeyOut[0] as String).intern()
        val bundle = Bundle()

        // deepLinkValue is compared with the decoded fields in order; the first equal one decides
        // the contents, and no match leaves the bundle empty.
        if (deepLink.deepLinkValue == notifyValue) {
            val id = deepLink.getStringValue(stringValueKey) ?: ""
            // A non-empty id wins over the query: only the id is stored and the method returns at
            // once.
            if (id.isNotEmpty()) {
                val typeOut = arrayOfNulls<Any>(1)
                // substring(0, 4).length is 4 whenever the string has at least four characters, so
                // the length here is 13 and at the next decode 7.
                decodeInts(intArrayOf(), super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 9, typeOut)
                bundle.putString(typeKey, (typeOut[0] as String).intern())
                val idKeyOut = arrayOfNulls<Any>(1)
                decodeInts(intArrayOf(), super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 3, idKeyOut)
                bundle.putString((idKeyOut[0] as String).intern(), id)
                return bundle
            }
            // Reached only when the id is empty; this branch does not return early and falls
            // through to the shared return at the end.
            val query = deepLink.getStringValue(queryKey) ?: ""
            if (query.isNotEmpty()) {
                val typeOut = arrayOfNulls<Any>(1)
                // getCapsMode with reqModes 0 returns 0, so the length is 13.
                decodeInts(intArrayOf(), 13 - TextUtils.getCapsMode("", 0, 0), typeOut)
                bundle.putString(typeKey, (typeOut[0] as String).intern())
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val queryKeyOut = arrayOfNulls<Any>(1)
                // Bytes are read back to front: with a positive zoom timeout the offset is 127, so
                // the first char uses table index -111 + 127 = 16 and the second -110 + 127 = 17.
                decodeBytes(null, null, byteArrayOf(-110, -111), (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126, queryKeyOut)
                bundle.putString((queryKeyOut[0] as String).intern(), query)
            }
        } else if (deepLink.deepLinkValue == cancelValue) {
            val value = deepLink.getStringValue(queryKey) ?: ""
            if (value.isNotEmpty()) {
                // The id is wrapped in a LiveStreamInfo and stored as a Parcelable rather than a
                // plain string.
                val streamInfo = LiveStreamInfo()
                streamInfo.getDetails().setId(value)
                val typeOut = arrayOfNulls<Any>(1)
                // getMaxKeyCode() shr 16 is 0 for any max key code under 65536, giving offset 127.
                decodeBytes(null, null, byteArrayOf(), 127 - (KeyEvent.getMaxKeyCode() shr 16), typeOut)
                bundle.putString(typeKey, (typeOut[0] as String).intern())
                val infoKeyOut = arrayOfNulls<Any>(1)
                // Offset is the package name's fifth code point plus 19, so renaming the package
                // changes this key.
                decodeBytes(null, null, byteArrayOf(), packageName.codePointAt(4) + 19, infoKeyOut)
                bundle.putParcelable((infoKeyOut[0] as String).intern(), streamInfo)
                return bundle
            }
        } else if (deepLink.deepLinkValue == secondaryValue) {
            val typeOut = arrayOfNulls<Any>(1)
            // Offset is the second character of exo_track_resolution minus 36.
            decodeInts(intArrayOf(), super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 36, typeOut)
            bundle.putString(typeKey, (typeOut[0] as String).intern())
            val flagKeyOut = arrayOfNulls<Any>(1)
            // targetSdkVersion + 94 is also the offset used for the extra's key in openHome, so
            // raising targetSdkVersion shifts both in step.
            decodeBytes(null, null, byteArrayOf(), applicationInfo.targetSdkVersion + 94, flagKeyOut)
            bundle.putBoolean((flagKeyOut[0] as String).intern(), true)
            return bundle
        } else if (deepLink.deepLinkValue == tertiaryValue) {
            val typeOut = arrayOfNulls<Any>(1)
            // TextUtils.indexOf over the empty range 0 to 0 returns -1, so the offset is 127.
            decodeBytes(null, null, byteArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 128, typeOut)
            bundle.putString(typeKey, (typeOut[0] as String).intern())
        }

        // Empty when nothing matched, or when the notifyValue branch found neither id nor query;
        // otherwise it holds the query or tertiary entries.
        return bundle
    }

    /**
     * Called with no argument for links that produced no extras.
     */
    private fun openHome(extras: Bundle? = null) {
        DeepLinkViewModel.getOrCreateInstance().clearInstance()

        val intent = Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Null or empty extras are skipped, so HomeActivity gets no extra at all for an unmatched
        // link.
        if (extras != null && !extras.isEmpty) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), applicationInfo.targetSdkVersion + 94, keyOut)
            intent.putExtra((keyOut[0] as String).intern(), extras)
        }
        startActivity(intent)
        // overridePendingTransition(0, 0) turns off the enter and exit animations for this switch.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here also covers exits that never reached navigate, such as being destroyed
        // while waiting for the device settings callback.
        DeepLinkViewModel.getOrCreateInstance().clearInstance()
    }

    // Resources are served through the app's wrapper.
    override fun getResources(): Resources {
        // Code in this activity that needs the unwrapped strings calls super.getResources()
        // instead.
        return ResourcesWrapper.wrap(super.getResources())
    }

    /**
     * Shared by all instances, so a change to alphabet, keys or seed affects every decode in the
     * process.
     */
    companion object {
        @JvmField
        val METHOD_NAME_DATA: ByteArray? = byteArrayOf()
        @JvmField
        val METHOD_NAME_MASK: Int = 207

        /**
         * Selects the byte path in decodeBytes; when it is false, useCharInput false selects the
         * int path and true the char path.
         */
        private var useByteInput = true
        private var useCharInput = true
        private var alphabet: CharArray? = charArrayOf()
        /**
         * Passed to a reflected method whose int result is subtracted from every decoded
         * character.
         */
        private var seed = 434479606
        /**
         * Round-key source for decodeInts, which reads indexes 16 and 17 after the rounds, so it
         * needs at least 18 entries.
         */
        private var keys: IntArray? = intArrayOf()

        // Decodes a string by looking up each encoded unit (read back to front) in the shifted alphabet.
        private fun decodeBytes(ints: IntArray?, chars: CharArray?, bytes: ByteArray?, offset: Int, out: Array<Any?>) {
            // Holds index and length and is handed to the reflected step method on the byte and
            // char paths.
            val cursor = DecodeCursor()
            var table = alphabet
            // A fresh mapped array is built, so the shared alphabet itself is never modified.
            if (table != null) {
                val count = table.size
                val mapped = CharArray(count)
                for (index in 0 until count) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // Lookups are cached under a fixed int key in RuntimeLoader.methodCache,
                        // so only the first call pays for loadClass and getMethod.
                        var method = RuntimeLoader.methodCache[-1773083432]
                        if (method == null) {
                            // TextUtils.indexOf("", "") is 0, so the class id is 1995.
                            val classId = 1995 - TextUtils.indexOf("", "")
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (RuntimeLoader.loadClass(classId,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                    View.resolveSize(0, 0) + 28) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeLoader.methodCache[-1773083432] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }

            // The shift is computed once per call and applied to every output character.
            val shift: Int
            try {
                val args = arrayOf<Any?>(seed)
                var method = RuntimeLoader.methodCache[-1180936822]
                if (method == null) {
                    // myPid() shr 22 is 0 for any pid below 2^22, giving class id 884.
                    val classId = 884 - (android.os.Process.myPid() shr 22)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val loaded = RuntimeLoader.loadClass(classId,
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            42 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                    // nameStart is 1 and nameShift 0, so decodeName builds a one-byte name.
                    val nameStart = (METHOD_NAME_MASK and 1).toByte()
                    val nameShift = (nameStart - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    RuntimeLoader.methodCache[-1180936822] = method
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Output char i uses bytes[length - 1 - i] plus offset as the alphabet index,
                    // then subtracts shift from that alphabet char.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        // This loop has no increment of its own; the cursor is passed twice to the
                        // reflected step method on each pass.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = RuntimeLoader.methodCache[1090187998]
                        if (method == null) {
                            val loaded = RuntimeLoader.loadClass(ImageFormat.getBitsPerPixel(0) + 1583,
                                    (13367 - TextUtils.indexOf("", "")).toChar(), -16777215 - Color.rgb(0, 0, 0)) as Class<*>
                            val nameStart = 0.toByte()
                            val nameShift = nameStart
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            RuntimeLoader.methodCache[1090187998] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                out[0] = String(result)
                return
            }

            if (!useCharInput) {
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Unlike the other two paths, the offset is subtracted from each input value
                    // before the lookup.
                    result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    // This path advances the index itself and calls no reflected method.
                    cursor.index++
                }
                out[0] = String(result)
                return
            }

            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Each input char's code minus offset is the alphabet index, again read back to
                // front.
                result[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = RuntimeLoader.methodCache[1090187998]
                    if (method == null) {
                        // getSize(0) is 0 and lastIndexOf("", '0') is -1, giving class id 1582 and
                        // char 13367, the same values the byte path computes; both paths share
                        // cache key 1090187998, so whichever runs first fills it.
                        val loaded = RuntimeLoader.loadClass(1582 - View.MeasureSpec.getSize(0),
                                (TextUtils.lastIndexOf("", '0') + 13368).toChar(),
                                -(KeyEvent.getModifierMetaStateMask().toByte())) as Class<*>
                        val nameStart = 0.toByte()
                        val nameShift = nameStart
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache[1090187998] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }

        // Decodes a string from pairs of 32-bit blocks with a 16-round Feistel network over the key table.
        private fun decodeInts(data: IntArray, length: Int, out: Array<Any?>) {
            val block = FeistelState()
            val quad = CharArray(4)
            // Two output chars per input int; the ints are consumed in pairs.
            val result = CharArray(data.size * 2)
            var table = keys
            if (table != null) {
                val count = table.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    val key = table[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = RuntimeLoader.methodCache[343352785]
                        if (method == null) {
                            method = (RuntimeLoader.loadClass(ExpandableListView.getPackedPositionType(0L) + 1634,
                                    (60460 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 64) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeLoader.methodCache[343352785] = method
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = intValue
                }
                table = mapped
            }
            // table is used only for its length; the round keys come from a second remapped copy
            // of keys copied in below.
            val size = table!!.size
            val roundKeys = IntArray(size)
            var source = keys
            if (source != null) {
                val count = source.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    val key = source[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = RuntimeLoader.methodCache[343352785]
                        if (method == null) {
                            method = (RuntimeLoader.loadClass(1634 - View.resolveSize(0, 0),
                                    (60460 - View.MeasureSpec.getSize(0)).toChar(),
                                    TextUtils.indexOf("", "") + 64) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeLoader.methodCache[343352785] = method
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = intValue
                }
                source = mapped
            }
            System.arraycopy(source, 0, roundKeys, 0, size)

            block.index = 0
            while (block.index < data.size) {
                // Each int is split into its high and low 16-bit halves and rejoined, so left and
                // right equal the two input ints, e.g. 0x12345678 becomes 0x1234 and 0x5678 and
                // back.
                quad[0] = (data[block.index] shr 16).toChar()
                quad[1] = data[block.index].toChar()
                quad[2] = (data[block.index + 1] shr 16).toChar()
                quad[3] = data[block.index + 1].toChar()
                block.left = (quad[0].code shl 16) + quad[1].code
                block.right = (quad[2].code shl 16) + quad[3].code
                // The round keys are transformed before every block and again after it, so each
                // block sees a different key state.
                FeistelState.transformKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = FeistelState.roundFunction(block.left)
                    val next: Int
                    try {
                        // The next right half comes from a reflected method given the state, the
                        // round function's output and the state twice.
                        val args = arrayOf<Any?>(block, mixed, block, block)
                        var method = RuntimeLoader.methodCache[172641193]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = RuntimeLoader.loadClass(632 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (3788 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    43 - MotionEvent.axisFromString("")) as Class<*>
                            val nameStart = (METHOD_NAME_MASK and 0x3b).toByte()
                            val nameShift = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            RuntimeLoader.methodCache[172641193] = method
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block.left = block.right
                    block.right = next
                    round++
                }
                // The final swap undoes the last round's exchange before round keys 16 and 17 are
                // XORed in.
                val left = block.left
                block.left = block.right
                block.right = left
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr keeps the shifts unsigned so each half fits a char without sign bits.
                quad[0] = (block.left ushr 16).toChar()
                quad[1] = block.left.toChar()
                quad[2] = (block.right ushr 16).toChar()
                quad[3] = block.right.toChar()
                FeistelState.transformKeys(roundKeys)
                // The pair at index i fills chars 2i to 2i + 3, which fits the result array of
                // size twice the input count.
                result[block.index * 2] = quad[0]
                result[block.index * 2 + 1] = quad[1]
                result[block.index * 2 + 2] = quad[2]
                result[block.index * 2 + 3] = quad[3]
                try {
                    // As on the byte path, the index is not advanced here; the state is passed to
                    // the reflected step method.
                    val args = arrayOf<Any?>(block, block)
                    var method = RuntimeLoader.methodCache[-1149249803]
                    if (method == null) {
                        val classId = 1346 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val classKey = (52502 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val loaded = RuntimeLoader.loadClass(classId, classKey,
                                43 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)) as Class<*>
                        val nameStart = (METHOD_NAME_MASK and 0x38).toByte()
                        val nameShift = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache[-1149249803] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // length trims the result and must not exceed twice the number of input ints.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective method name from running byte sums over the name data.
        private fun decodeName(start: Int, position: Int, sizeFactor: Int, out: Array<Any?>) {
            // size is 1 - 4 × sizeFactor, so every call here with sizeFactor 0 produces a one-byte
            // name.
            val size = 1 - sizeFactor * 4
            // The first byte is 114 - start; pos begins at 3 - 3 × position, e.g. 3 when position
            // is 0.
            var value = 114 - start
            var pos = 3 - position * 3
            val source = METHOD_NAME_DATA
            val buffer = ByteArray(size)
            val last = size - 1
            var index: Int
            if (source == null) {
                // With no source data only the first byte changes, by last; with size 1 that adds
                // 0.
                value += last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Each pass stores the running value, then adds the next source byte; pos moves
                // before the read, so with pos starting at 3 the first read is source[4].
                buffer[index] = value.toByte()
                pos++
                if (index == last) {
                    // With size 1 the method returns here before source is ever read. The
                    // String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char
                    // from 0 to 255.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                index++
                value = source!![pos] + value
            }
        }
    }

}
