/*
 * Records analytics events by turning screen views, actions, shares and session changes into an
 * HTTPS request that carries an event name, a value, a timestamp in seconds and a user or action
 * string. The public track and log methods build the name and value, often through buildPrefix,
 * sanitize and nonEmptyOr, and hand them to dispatch. dispatch drops blank events and debug builds
 * and queues sendRequest on a single worker thread. sendRequest picks a host from Config, fills
 * the shared logBuilder with the query and opens the connection through PinningManager, reporting
 * any failure to BugReport instead of throwing it. Hosts, query keys, event names and separators
 * are built once while the object initializes, by decodeString and decodeBytes, which read the key
 * fields set in initKeys and call helper methods found by reflection and kept in ReflectionCache.
 */
package co.calvotro.clover.Utilities.Analytic

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.C.Config
import co.calvotro.clover.C.Keys
import co.calvotro.clover.Utilities.BugReport
import co.calvotro.clover.MS.Network.CloverApiBaseClient
import co.calvotro.clover.MS.Network.PinningManager
import co.calvotro.clover.Profile.SessionHelper
import unnamed.ByteDecodeState
import unnamed.CharDecodeState
import unnamed.ReflectionCache
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

object CloverStat {
    // Constants
    @JvmField val cipherTable: ByteArray = byteArrayOf()
    @JvmField val tableLength: Int = 42

    // Decoder state
    private var keyChars: CharArray? = null
    /**
     * Passed through a reflective helper in decodeBytes, and the result is subtracted from every
     * char that decodeBytes reads out of the key table.
     */
    private var readOffset = 0
    /**
     * XORed with a fixed constant in decodeString and applied to every code produced by its first
     * pass.
     */
    private var writeMask = 0L
    /**
     * When true, decodeBytes reads its byte array and returns before the char or int branches are
     * tried.
     */
    private var useForwardPass = false
    /**
     * Chooses the char-array branch of decodeBytes when useForwardPass is false; with both flags
     * false the int-array branch runs.
     */
    private var useIndexPass = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * after the decoder fields above, or their defaults would overwrite what initKeys sets, and
     * before every decoded string property below.
     */
    init {
        initKeys()
    }

    /**
     * Reused for every request URL and cleared at the start of sendRequest. Sharing it works only
     * because sendRequest runs solely on the single executor thread, one request at a time.
     */
    private var logBuilder = StringBuilder()
    /**
     * One worker thread, so queued events are sent in the order dispatch submits them and never
     * overlap.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The cast assumes the US-locale NumberFormat is a DecimalFormat. The pattern used to format
     * timestamps is applied in the init block further down.
     */
    private var decimalFormat: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private val timeoutMs: Int = 30_000

    // Hosts
    private val defaultBaseUrl: String =
        decodeString(charArrayOf(), 16319 - ExpandableListView.getPackedPositionType(0L)).intern()
    /**
     * Picked in sendRequest when Config.isBeta() holds and Config.isProduction() does not.
     */
    private val betaBaseUrl: String =
        decodeBytes(byteArrayOf(), null, null, ExpandableListView.getPackedPositionType(0L) + 127).intern()
    private val stagingBaseUrl: String =
        decodeBytes(byteArrayOf(), null, null, Color.green(0) + 127).intern()
    private val debugBaseUrl: String =
        decodeString(charArrayOf(), View.resolveSizeAndState(0, 0, 0) + 33377).intern()

    // Query parts
    private val eventKey: String =
        decodeBytes(byteArrayOf(), null, null, Color.green(0) + 127).intern()
    /**
     * sendRequest appends eventKey, paramSeparator, valueKey, timeKey and userKey in that fixed
     * order around the event, value, timestamp and user.
     */
    private val valueKey: String =
        decodeString(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 53441).intern()
    private val timeKey: String =
        decodeBytes(byteArrayOf(), null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern()
    private val userKey: String =
        decodeBytes(byteArrayOf(), null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
    private val paramSeparator: String =
        decodeBytes(
            byteArrayOf(), null, null,
            ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 126
        ).intern()

    // Events
    private val sessionEvent: String =
        decodeBytes(byteArrayOf(), null, null, 127 - (ViewConfiguration.getTapTimeout() shr 16)).intern()
    private val screenEvent: String =
        decodeString(charArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 42228).intern()
    private val actionEvent: String =
        decodeString(
            charArrayOf(),
            ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 14368
        ).intern()
    private val screenLogEvent: String =
        decodeString(charArrayOf(), 47857 - View.resolveSizeAndState(0, 0, 0)).intern()
    private val customEvent: String =
        decodeString(charArrayOf(), 41077 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
    private val eventPrefix: String =
        decodeString(charArrayOf(), 47591 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
    private val eventSuffix: String =
        decodeBytes(byteArrayOf(), null, null, 127 - View.resolveSizeAndState(0, 0, 0)).intern()
    private val stopEvent: String =
        decodeBytes(byteArrayOf(), null, null, 127 - TextUtils.getOffsetBefore("", 0)).intern()
    private val startEvent: String =
        decodeBytes(byteArrayOf(), null, null, TextUtils.indexOf("", "") + 127).intern()
    private val endEvent: String =
        decodeString(charArrayOf(), 38557 - Color.alpha(0)).intern()
    private val tagEvent: String =
        decodeString(charArrayOf(), 45233 - Color.green(0)).intern()
    private val pauseEvent: String =
        decodeString(charArrayOf(), TextUtils.lastIndexOf("", '0', 0, 0) + 42612).intern()
    /**
     * Marker that nonEmptyOr substitutes for a blank value; trackDetail and trackSession refuse to
     * send when it shows up in the prefix.
     */
    private val emptyEvent: String =
        decodeBytes(byteArrayOf(), null, null, 127 - Color.green(0)).intern()

    /**
     * Runs after decimalFormat and the decoded properties above exist, since it applies a decoded
     * pattern to it.
     */
    init {
        decimalFormat.applyPattern(
            decodeString(charArrayOf(), 9479 - ExpandableListView.getPackedPositionGroup(0L)).intern()
        )
    }

    /**
     * Fills the decoder fields read by decodeString and decodeBytes. With both flags true,
     * decodeBytes always takes its byte-array branch.
     */
    private fun initKeys() {
        writeMask = 1033712592530191750L
        useForwardPass = true
        useIndexPass = true
        keyChars = charArrayOf()
        readOffset = 434479488
    }

    // ===== Public API =====
    @JvmStatic fun trackSessionEvent() {
        // Unlike the other trackers, this one sends nothing when there is no user id instead of
        // substituting emptyEvent.
        val user: String? = SessionHelper.getUserId()
        if (user == null || user.trim().isEmpty()) return
        dispatch(sessionEvent, buildPrefix(), user)
    }

    @JvmStatic fun trackScreen(screen: String?) {
        // A blank id becomes emptyEvent. The unsanitized id is also passed as the third argument,
        // which sendRequest appends after userKey.
        val user = nonEmptyOr(SessionHelper.getUserId())
        val base = sanitize(user) +
            decodeString(charArrayOf('\uae28'), 30977 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern()
        // The value is the sanitized user, a separator and the screen name, or emptyEvent when the
        // screen is blank; the screen name itself is not passed through sanitize.
        val value = if (screen == null || screen.trim().isEmpty()) base + emptyEvent
        else base + screen
        dispatch(screenEvent, value, user)
    }

    @JvmStatic fun trackAction(action: String?) {
        val user = nonEmptyOr(SessionHelper.getUserId())
        // Starts from the app-key prefix. The action is appended after a separator only when it
        // has non-whitespace characters, so a blank action still sends the bare prefix.
        var value = buildPrefix()
        if (action != null && action.trim().isNotEmpty()) {
            value = value + decodeString(charArrayOf('\uae28'), Color.alpha(0) + 30977).intern() + action
        }
        dispatch(actionEvent, value, user)
    }

    @JvmStatic fun logScreen(eventName: String?) {
        val user = nonEmptyOr(SessionHelper.getUserId())
        var value = buildPrefix()
        if (eventName != null && eventName.trim().isNotEmpty()) {
            value = value + decodeString(charArrayOf('\uae28'), 30977 - View.MeasureSpec.getMode(0)).intern() + eventName
        }
        dispatch(screenLogEvent, value, user)
    }

    @JvmStatic fun trackEvent(name: String?) {
        // Same pattern as trackAction, under customEvent; the share helpers below route through
        // here with fixed names.
        val user = nonEmptyOr(SessionHelper.getUserId())
        var value = buildPrefix()
        if (name != null && name.trim().isNotEmpty()) {
            value = value + decodeString(charArrayOf('\uae28'), Gravity.getAbsoluteGravity(0, 0) + 30977).intern() + name
        }
        dispatch(customEvent, value, user)
    }

    // A share from the share menus, one event per channel
    @JvmStatic fun trackShareFacebook() = trackEvent("Share/Facebook")

    @JvmStatic fun trackShareTwitter() = trackEvent("Share/Twitter")

    @JvmStatic fun trackShareEmail() = trackEvent("Share/Email")

    @JvmStatic fun trackShareMessage() = trackEvent("Share/Message")

    /**
     * Sends an event named eventPrefix + category + eventSuffix, with the prefix as value and the
     * action in the user slot. A blank category or action sends nothing.
     */
    @JvmStatic fun trackDetail(category: String?, action: String?) {
        if (category == null || category.trim().isEmpty()) return
        if (action == null || action.trim().isEmpty()) return
        val name = eventPrefix + category + eventSuffix
        val pid = buildPrefix()
        // Drops the event when the prefix contains emptyEvent, which marks a blank app key or
        // other value replaced by nonEmptyOr.
        if (pid.contains(emptyEvent)) return
        dispatch(name, pid, action)
    }

    /**
     * Each session hook passes its event name to trackSession, which wraps the name and sends the
     * prefix together with the user id.
     */
    @JvmStatic fun trackStop() = trackSession(stopEvent)

    @JvmStatic fun trackStart() { trackSession(startEvent) }
    @JvmStatic fun trackEnd() { trackSession(endEvent) }
    @JvmStatic fun trackResume() { trackSession(tagEvent) }
    @JvmStatic fun trackPause() { trackSession(pauseEvent) }

    /**
     * A blank tag sends nothing; otherwise tagEvent is used as the category for trackDetail.
     */
    @JvmStatic fun trackTag(value: String?) {
        if (value == null || value.trim().isEmpty()) return
        trackDetail(tagEvent, value)
    }

    // ===== Internals =====
    @JvmStatic
    private fun dispatch(event: String?, pid: String?, bucket: String?) {
        // Returns silently for a blank event name, and in debug builds nothing is queued at all.
        if (event == null || event.trim().isEmpty()) return
        if (Config.isDebug()) return
        // Returns at once. The request runs later on the executor, and any failure there is caught
        // in sendRequest rather than reaching the caller.
        executor.submit(Runnable { sendRequest(event, pid, bucket) })
    }

    @JvmStatic
    private fun sendRequest(event: String?, pid: String?, bucket: String?) {
        var conn: HttpsURLConnection? = null
        try {
            // Clears the previous request's URL before building this one.
            logBuilder.setLength(0)
            // Flags are checked in this order, so a build reporting more than one flavor uses the
            // first match. With no flag set, the request falls back to the production host.
            val host = when {
                Config.isProduction() -> defaultBaseUrl
                Config.isBeta() -> betaBaseUrl
                Config.isStaging() -> stagingBaseUrl
                Config.isDebug() -> debugBaseUrl
                else -> defaultBaseUrl
            }
            // The event and value go in as given; only parts built through sanitize are
            // URL-encoded.
            logBuilder.append(host).append(eventKey).append(event)
                .append(paramSeparator).append(valueKey).append(pid)

            // seconds since the epoch
            val seconds = decimalFormat.format(System.currentTimeMillis() / 1000L)
            // For example, 12,345,678 ms yields 12,345 seconds, because integer division drops the
            // milliseconds; the result is formatted with the pattern applied in init.
            logBuilder.append(timeKey).append(seconds)

            // A null or blank user becomes emptyEvent, so the user slot is never empty.
            logBuilder.append(userKey).append(nonEmptyOr(bucket))

            // A null connection ends the request quietly; finally still runs, with conn null.
            conn = PinningManager.getInstance().openConnection(URL(logBuilder.toString())) ?: return
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false
            conn.readTimeout = timeoutMs
            conn.connectTimeout = timeoutMs
            conn.connect()
            // Reading responseCode makes the request complete and its status arrive; the code
            // itself is ignored.
            conn.responseCode
        } catch (e: Exception) {
            // Network and URL errors end here. They are printed and reported, never rethrown to
            // the executor.
            e.printStackTrace()
            BugReport.report(e)
        } finally {
            // Runs on every path, including the early return, and releases the connection when one
            // was opened.
            conn?.disconnect()
        }
    }

    @JvmStatic
    private fun sanitize(value: String): String {
        // URL-encodes the value through CloverApiBaseClient.urlEncode, then performs two fixed
        // substring replacements on the result. An UnsupportedEncodingException is reported and
        // yields an empty string.
        return try {
            val encoded = CloverApiBaseClient.urlEncode(value)
            val replaced = encoded.replace(
                decodeString(charArrayOf('\uae39'), (ViewConfiguration.getEdgeSlop() shr 16) + 60383).intern(),
                decodeString(charArrayOf(), 47419 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern()
            )
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            replaced.replace(
                decodeBytes(
                    byteArrayOf(), null, null,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127
                ).intern(),
                decodeBytes(byteArrayOf(-92), null, null, View.MeasureSpec.getMode(0) + 127).intern()
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            BugReport.report(e)
            ""
        }
    }

    @JvmStatic
    private fun buildPrefix(): String {
        // The app key, or emptyEvent when it is blank, is sanitized and joined by a separator to a
        // second sanitized constant. This prefix is the value for most events.
        val app = sanitize(nonEmptyOr(Keys.getAppKey()))
        val extra = sanitize(decodeBytes(byteArrayOf(), null, null, TextUtils.getCapsMode("", 0, 0) + 127).intern())
        return app + decodeString(charArrayOf('\uae28'), View.getDefaultSize(0, 0) + 30977).intern() + extra
    }

    /**
     * A blank event name sends nothing, and so does a prefix containing emptyEvent. Otherwise the
     * user id, or emptyEvent, goes in the user slot.
     */
    private fun trackSession(event: String?) {
        if (event == null || event.trim().isEmpty()) return
        val suffix = nonEmptyOr(SessionHelper.getUserId())
        val name = eventPrefix + event + eventSuffix
        val pid = buildPrefix()
        if (pid.contains(emptyEvent)) return
        dispatch(name, pid, suffix)
    }

    /**
     * Returns the value untrimmed when it has any non-whitespace character; null, empty or
     * all-whitespace input becomes emptyEvent.
     */
    @JvmStatic
    private fun nonEmptyOr(value: String?): String =
        if (value == null || value.trim().isEmpty()) emptyEvent else value

    // Decodes a char-encoded string; each step runs through a reflectively resolved, cached method.
    @JvmStatic
    private fun decodeString(ch: CharArray, k: Int): String {
        // Each call gets its own state object, holding the key and the loop index.
        val state = CharDecodeState()
        state.key = k
        val length = ch.size
        val codes = LongArray(length)
        state.index = 0
        // The loop never changes state.index itself. Progress depends on the step method invoked
        // at the end of each pass, which receives the state.
        while (state.index < ch.size) {
            val position = state.index
            val current = ch[state.index]
            val value = try {
                // Looks up the per-char method by a fixed cache key and resolves it by reflection
                // only on a miss, so later calls skip loadClass and getMethod.
                var method = ReflectionCache.cache[-1988969826]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        1305 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 20249).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 42
                    ) as Class<*>
                    method = owner.getMethod(
                        decodeTable(0, 0, 0),
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                    ReflectionCache.cache[-1988969826] = method
                }
                (method as Method).invoke(null, current.code, state, state) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps errors from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and any other failure is
                // rethrown as is.
                throw e.cause ?: e
            }
            // Each result is stored at the position read before the step call, XORed with
            // writeMask combined with a fixed constant.
            codes[position] = value xor (writeMask xor 0xa461ac454a659b94UL.toLong())
            try {
                // This cache key is shared with the second loop below, so whichever loop resolves
                // the step method first fills it for both.
                var method = ReflectionCache.cache[2057350650]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        android.os.Process.getGidForName("") + 1347,
                        (TextUtils.getCapsMode("", 0, 0) + 52502).toChar(),
                        AndroidCharacter.getMirror('0').code - 5
                    ) as Class<*>
                    method = owner.getMethod(decodeTable(0, 0, 3), Any::class.java, Any::class.java)
                    ReflectionCache.cache[2057350650] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val decoded = CharArray(length)
        state.index = 0
        while (state.index < ch.size) {
            // Only the low 16 bits survive; for example, a code of 0x10041 becomes 0x0041 after
            // toInt().toChar().
            decoded[state.index] = codes[state.index].toInt().toChar()
            try {
                var method = ReflectionCache.cache[2057350650]
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = ReflectionCache.loadClass(
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1346,
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 52503).toChar(),
                        43 - TextUtils.indexOf("", "")
                    ) as Class<*>
                    method = owner.getMethod(decodeTable(0, 0, 3), Any::class.java, Any::class.java)
                    ReflectionCache.cache[2057350650] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decoded)
    }

    // Decodes a string from byte, char or int indexes into the key table.
    @JvmStatic
    private fun decodeBytes(bytes: ByteArray?, ints: IntArray?, chars: CharArray?, shift: Int): String {
        // Each call gets its own state, holding the length and the loop index that the step method
        // advances.
        val state = ByteDecodeState()
        var table: CharArray? = keyChars
        // A null key table skips remapping. Otherwise each key char is mapped through a reflective
        // Int-to-Char method into a new array, which leaves keyChars itself unchanged.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            var i = 0
            while (i < length) {
                val value = try {
                    var method = ReflectionCache.cache[-1773083432]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(
                            1995 - KeyEvent.normalizeMetaState(0),
                            TextUtils.indexOf("", "").toChar(),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 27
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.cache[-1773083432] = method
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i] = value
                i++
            }
            table = mapped
        }
        // Derives the offset from readOffset through another cached reflective method. The offset
        // is subtracted from every table char in all three branches.
        val offset = try {
            var method = ReflectionCache.cache[-1180936822]
            if (method == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = ReflectionCache.loadClass(
                    884 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    (android.os.Process.myPid() shr 22).toChar(),
                    View.getDefaultSize(0, 0) + 42
                ) as Class<*>
                method = owner.getMethod(decodeTable(0, 0, 5), Int::class.javaPrimitiveType)
                ReflectionCache.cache[-1180936822] = method
            }
            (method as Method).invoke(null, readOffset) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (useForwardPass) {
            // bytes must be non-null here, or !! throws a NullPointerException.
            state.length = bytes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Reads the input back to front: with three bytes, output 0 comes from bytes[2].
                // Each byte plus shift indexes the table, so a byte of 5 with shift 127 reads
                // table[132], and that char minus offset becomes the output.
                decoded[state.index] =
                    (table!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                try {
                    var method = ReflectionCache.cache[1090187998]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.red(0) + 1582,
                            (TextUtils.lastIndexOf("", '0') + 13368).toChar(),
                            1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeTable(0, 0, 6), Any::class.java, Any::class.java)
                        ReflectionCache.cache[1090187998] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
        // The same reversed walk, over chars, but the index is the char code minus shift; chars
        // must be non-null.
        if (useIndexPass) {
            state.length = chars!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                    (table!![chars[state.length - 1 - state.index].code - shift].code - offset).toChar()
                try {
                    var method = ReflectionCache.cache[1090187998]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            1581 - TextUtils.lastIndexOf("", '0'),
                            (13367 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        method = owner.getMethod(decodeTable(0, 0, 6), Any::class.java, Any::class.java)
                        ReflectionCache.cache[1090187998] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
        // Fallback when neither flag is set. ints must be non-null, each int minus shift indexes
        // the table, and this loop advances state.index itself.
        state.length = ints!!.size
        val decoded = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            decoded[state.index] = (table!![ints[state.length - 1 - state.index] - shift].code - offset).toChar()
            state.index++
        }
        return String(decoded)
    }

    // Builds a short name from the cipher table.
    @JvmStatic
    private fun decodeTable(size: Int, base: Short, adj: Byte): String {
        // Produces size * 2 + 1 chars. The first byte is adj + 108, each later byte subtracts the
        // next cipherTable entry from the running value, and every value is truncated to a byte
        // when stored.
        var value = adj + 108
        val table: ByteArray? = cipherTable
        // idx starts at 3 - base * 2 and is incremented before each read, so with base 0 and size
        // 2 the five bytes read table[4] through table[7].
        var idx = 3 - base * 2
        val length = size * 2 + 1
        val arr = ByteArray(length)
        var i = -1
        val last = length - 1
        if (table == null) {
            value = idx + -last
        }
        // With size 0 the loop returns after writing its single byte, so cipherTable is never
        // read.
        while (true) {
            i++
            arr[i] = value.toByte()
            // Stops right after the byte at index last is written.
            if (i == last) {
                // each byte becomes one char in the range 0..255
                return String(CharArray(length) { (arr[it].toInt() and 0xFF).toChar() })
            }
            idx++
            value += -table!![idx]
        }
    }
}
