/*
 * Shows the items returned by CloverAPI.getMods in a RecyclerView, with a count title,
 * pull-to-refresh, a progress overlay and an error overlay. onCreateView wires the adapter and
 * listeners and starts fetchJson. Its response callback refills the shared items list, sets
 * pageIndex to the array length and rebuilds the title, while the adapter's two callbacks remove a
 * row and lower pageIndex again. fetchJson is guarded by hasPendingLoad so only one request runs
 * at a time, and error code 2102 is retried on a main-thread handler with growing delays. The
 * companion builds the fragment tag, the title texts and the response key at run time, fetching
 * helper methods by reflection and caching them by integer key.
 */
package co.calvotro.clover.More.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.More.ModsAdapter
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentModsBinding
import co.calvotro.clover.databinding.LayoutErrorBinding
import co.calvotro.clover.databinding.LayoutProgressBinding
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CipherState
import unnamed.PairCipherState
import unnamed.RuntimeLoader
import unnamed.ShiftCipherState
import java.lang.reflect.Method

class ModsFragment : BasicMenuFragment() {
    /**
     * Backing list shared with ModsAdapter. Fetch results replace its contents and the remove
     * callbacks delete from it, so every change here must be followed by the matching adapter
     * notify call or the list and the rows drift apart.
     */
    private val items: MutableList<ActivityUser>
    private lateinit var binding: FragmentModsBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ModsAdapter? = null
    /**
     * Bound to the main looper, so delayed retries of fetchJson run on the UI thread, the same
     * thread the view-touching code below expects.
     */
    private val pendingHandler = Handler(Looper.getMainLooper())
    private lateinit var errorBinding: LayoutProgressBinding
    private lateinit var errorLayoutBinding: LayoutErrorBinding
    /**
     * Count shown in tvTitle. It is set to the response array length on success and lowered by one
     * per removed row, and it is clamped so it never goes below zero.
     */
    private var pageIndex = 0
    /**
     * Retries used so far for error 2102. It is reset to zero after any final success or error,
     * and while it is above zero fetchJson does not show the progress overlay again.
     */
    private var retryCount = 0
    /**
     * True from the start of a request until its result is handled or a retry fires. While true,
     * fetchJson returns at once, so refresh pulls and error-view taps made during a request are
     * dropped.
     */
    private var hasPendingLoad = false
    /**
     * Set by pull-to-refresh so that fetchJson skips the progress overlay and the result handlers
     * know to stop the refresh spinner.
     */
    private var refreshing = false
    
    init {
        items = ArrayList()
        // The tag text comes from decodeString, whose arguments are computed at run time from
        // platform calls combined with constants. intern() makes equal tags share one String
        // instance.
        setFragmentTag(decodeString((1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), charArrayOf(),
            charArrayOf(), 127527591 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern())
    }
    override fun onCreateView(p0: LayoutInflater, p1: ViewGroup?, p2: Bundle?): View {
        // Both overlay bindings are taken from the root binding before setupListeners and
        // fetchJson run, since both of those use them.
        binding = FragmentModsBinding.inflate(p0, p1, false)
        errorLayoutBinding = binding.layoutError
        errorBinding = binding.layoutProgress
        // The first callback sends a row position to removeItem. The second does the same list and
        // count work through setCount, except that its title text comes from decodeCountString.
        adapter = ModsAdapter(mContext, items, object : BaseParamCallback<Int> {
            override fun onSuccess(t: Int?) {
                removeItem(t)
            }
        }, object : BaseParamCallback<Int> {
            override fun onSuccess(t: Int?) {
                setCount(t)
            }
            
            fun setCount(t: Int?) {
                // A null position means there is nothing to remove, so the list, the count and the
                // title stay as they are.
                if (t == null) { return }
                items.removeAt(t)
                if (items.isEmpty()) adapter!!.notifyItemChanged(t) else adapter!!.notifyItemRemoved(t)
                adapter!!.notifyItemRangeChanged(t, items.size)
                --pageIndex
                // Same clamp as in removeItem: removing more rows than the last fetched count
                // reported leaves pageIndex at zero instead of negative.
                if (pageIndex < 0) {
                    pageIndex = 0
                }
                // Exactly one remaining gives its own text with no number. Any other count, zero
                // included, is shown as the number followed by a suffix text.
                binding.tvTitle.text = if (pageIndex == 1) {
                    decodeCountString((42812 - ExpandableListView.getPackedPositionType(0L)).toChar(), charArrayOf(),
                        charArrayOf(), 521349628 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()
                } else {
                    pageIndex.toString() + decodeCountString(
                        (compareToZero(TypedValue.complexToFloat(0)) + 17826).toChar(), charArrayOf(), charArrayOf(),
                        compareToZero(AudioTrack.getMaxVolume()) + 241877879, charArrayOf()).intern()
                }
            }
        }
        )
        layoutManager = LinearLayoutManager(mContext)
        // A fixed size lets RecyclerView skip re-measuring itself when rows are inserted or
        // removed, which suits the frequent single-row removals.
        binding.recyclerView.setHasFixedSize(true)
        // Nested scrolling is disabled, so the list keeps its scroll gestures to itself instead of
        // sharing them with a scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // A pull marks the load as a refresh first, so fetchJson leaves the spinner visible
        // instead of showing the progress overlay.
        binding.pullRefreshLayout.setOnRefreshListener {
            refreshing = true
            fetchJson()
        }
        setupListeners()
        // Initial title shown until the first response sets the real count.
        binding.tvTitle.text = decodeString((compareToZero(AudioTrack.getMinVolume()) + 15824).toChar(), charArrayOf(),
            charArrayOf(), -1 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()
        // The first load starts immediately. Views are bound by this point, so the callbacks can
        // update them.
        fetchJson()
        return binding.root
    }
    
    /**
     * Removes the row at position, notifies the adapter, decrements pageIndex and rebuilds the
     * title. For example, with a count of 3 a removal leaves 2 and the title reads 2 plus the
     * suffix, while a further removal leaves 1 and the single-item text.
     */
    private fun removeItem(position: Int?) {
        if (position == null) { return }
        items.removeAt(position)
        if (items.isEmpty()) adapter!!.notifyItemChanged(position) else adapter!!.notifyItemRemoved(position)
        // Rebinds every row from the removed position onward, because the rows after it each moved
        // up by one index.
        adapter!!.notifyItemRangeChanged(position, items.size)
        --pageIndex
        if (pageIndex < 0) {
            pageIndex = 0
        }
        // Same rule as setCount, but this path builds the one-item text with decodeString and the
        // suffix with decodePairs.
        binding.tvTitle.text = if (pageIndex == 1) {
            decodeString(((android.os.Process.getThreadPriority(0) + 20 shr 6) + 9542).toChar(), charArrayOf(),
                charArrayOf(), SystemClock.elapsedRealtime().compareTo(0L) - 2125855735, charArrayOf()).intern()
        } else {
            pageIndex.toString() + decodePairs(5 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(),
                (View.getDefaultSize(0, 0) + 22).toByte()).intern()
        }
    }
    
    private fun setupListeners() {
        binding.closeButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                // Stopping the scroll first ends any fling before the screen goes away. The cast
                // requires mContext to be a HomeActivity.
                binding.recyclerView.stopScroll()
                (mContext as HomeActivity?)!!.onBackPressed()
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        // Tapping the error overlay starts a new load. This does nothing while another request is
        // still pending.
        errorLayoutBinding.root.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                fetchJson()
            }
        })
    }
    
    /**
     * Starts one getMods request and routes its parsed result to the success or error handler.
     * Every path through the handlers clears hasPendingLoad again, except a scheduled retry, which
     * clears it only just before it calls fetchJson.
     */
    private fun fetchJson() {
        if (hasPendingLoad) {
            return
        }
        hasPendingLoad = true
        // The progress overlay appears only on a first attempt that is not a refresh. It also
        // scrolls to the top, so the refilled list is seen from its first row.
        if (!refreshing) {
            if (retryCount <= 0) {
                showProgress()
                binding.recyclerView.scrollToPosition(0)
            }
        }
        
        // The fragment may have been detached while the request ran. In that case no views are
        // touched and only the busy flag is cleared so that a later fetch can run.
        CloverAPI(mContext).getMods { response ->
            if (!isAdded) {
                hasPendingLoad = false
                return@getMods
            }
            // ApiResponse.parse turns the raw response into either onSuccess with a JSONObject or
            // onError with a code and a message.
            ApiResponse.parse(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    onItemRemovedCallback(t)
                }
                
                override fun onError(response: JSONObject?, code: Int, message: String?) {
                    // Error 2102 is retried up to five times with a growing delay
                    if (code == 2102 && retryCount < 5) {
                        // The delay grows with each retry: 500 ms after the first failure, then
                        // 1000, 1500, 2000 and 2500 ms, for 7.5 seconds in all before the sixth
                        // 2102 failure falls through to the error view.
                        retryCount++
                        pendingHandler.postDelayed({
                            // The flag stays true during the wait so that no other fetch starts.
                            // It must be cleared here, or the fetchJson guard would reject the
                            // retry itself.
                            hasPendingLoad = false
                            fetchJson()
                        }, retryCount * 500L)
                        return
                    }
                    // Final error: the busy state, the refresh spinner and the retry budget are
                    // all reset before the error overlay and the dialog are shown.
                    hasPendingLoad = false
                    if (refreshing) {
                        refreshing = false
                        binding.pullRefreshLayout.setRefreshing(false)
                    }
                    retryCount = 0
                    showErrorView()
                    showDialog(code, message!!)
                }
                
                // Success handler: it resets the same state as the error path, then replaces the
                // list contents with the rows from the response.
                private fun onItemRemovedCallback(jsonObject: JSONObject?) {
                    hasPendingLoad = false
                    if (refreshing) {
                        refreshing = false
                        binding.pullRefreshLayout.setRefreshing(false)
                    }
                    retryCount = 0
                    // The old rows are dropped before parsing, so a response with no array leaves
                    // an empty list.
                    if (items.isNotEmpty()) {
                        items.clear()
                    }
                    // optJSONArray yields null when the key is missing or does not hold an array.
                    // In that case the count and the title keep their previous values.
                    val jsonArray: JSONArray? = if (jsonObject != null) {
                        jsonObject.optJSONArray(decodeResponseKey(
                            10 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(), false,
                            2 - View.combineMeasuredStates(0, 0),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 253).intern())
                    } else {
                        null
                    }
                    if (jsonArray != null) {
                        val len = jsonArray.length()
                        // The count is the full array length, taken before the isVisible filter
                        // below, so it can be larger than the number of rows actually shown.
                        pageIndex = len
                        binding.tvTitle.text = if (pageIndex == 1) {
                            decodeResponseKey((ViewConfiguration.getPressedStateDuration() shr 16) + 5, charArrayOf(),
                                false, 50 - AndroidCharacter.getMirror('0').code,
                                207 - ExpandableListView.getPackedPositionGroup(0L)).intern()
                        } else {
                            pageIndex.toString() + decodeResponseKey(4 - TextUtils.indexOf("", '0', 0), charArrayOf(),
                                true, View.combineMeasuredStates(0, 0) + 5, Color.alpha(0) + 213).intern()
                        }
                        // Only entries whose ActivityUser reports isVisible become rows.
                        for (i in 0 until len) {
                            val data = ActivityUser(jsonArray.optJSONObject(i))
                            if (data.isVisible) {
                                items.add(data)
                            }
                        }
                    }
                    // One full notify covers the clear and all the additions together, since
                    // individual positions were not tracked.
                    adapter?.notifyDataSetChanged()
                    hideLoading()
                }
            })
        }
    }
    
    /**
     * Hides both overlays. errorBinding holds the progress layout and errorLayoutBinding holds the
     * error layout.
     */
    private fun hideViews() {
        errorBinding.root.visibility = View.GONE
        errorLayoutBinding.root.visibility = View.GONE
    }
    
    private fun hideLoading() {
        hideViews()
    }
    
    /**
     * Hiding both overlays before showing one keeps at most one of them visible at a time.
     */
    private fun showProgress() {
        hideViews()
        errorBinding.root.visibility = View.VISIBLE
    }
    
    private fun showErrorView() {
        hideViews()
        errorLayoutBinding.root.visibility = View.VISIBLE
    }
    
    private fun showDialog(dialogType: Int, message: String) {
        // Passes the API error code and message to the shared dialog helper.
        GlobalDialogs.getInstance().showApiError(mContext, dialogType, message, true)
    }
    
    /**
     * Constants and helpers that rebuild the tag, the title texts and the response key at run
     * time. The NAME tables feed the method-name builders, and the cipher fields are mixed into
     * each output character.
     */
    companion object {
        @JvmField
        val NAME_DATA = byteArrayOf()
        @JvmField
        val NAME_SEED = 121
        private var cipherSeed = -224262475958077301L
        private var cipherChar = '\u65d9'
        private var cipherKey = 1611774091
        private var tableKey = '\uaa84'
        private var table: CharArray? = charArrayOf()
        
        private val COUNT_NAME_DATA = byteArrayOf()
        private var countCipherSeed = -224262475958077301L
        private var countCipherChar = '\u9fbf'
        private var countCipherKey = 1611774091
        
        private val RESPONSE_NAME_DATA = byteArrayOf()
        private var responseCipherKey = 1932100678
        
        /**
         * Each stored seed, key and char is XORed with this mask at the moment it is used, in
         * decodeString and decodeCountString.
         */
        private const val CIPHER_MASK = -0x31cbd889fee4775L
        
        // Looks up a method through the runtime loader once, caches it and invokes it statically
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            try {
                // The cache is keyed by the integer passed in, so the lookup lambda runs only on
                // the first call for that key. Later calls with the same key reuse that Method
                // whatever their own lambda would have loaded.
                var method = RuntimeLoader.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    RuntimeLoader.methodCache.put(key, method)
                }
                // A null receiver means only static methods can be invoked here.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target method, so the cause is
                // rethrown to surface the original exception to the caller.
                throw e.cause ?: e
            }
        }
        
        /**
         * Returns the sign of value. NaN fails both tests and gives -1.
         */
        private fun compareToZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1
        
        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
        
        // Same as java.lang.String(bytes, 0): every byte becomes one char
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        
        // Decodes an obfuscated string constant
        private fun decodeString(mask: Char, input: CharArray, state: CharArray, shift: Int, keys: CharArray): String {
            // Works one character at a time. Two reflective calls read indices first and second
            // from the cipher state, a third updates the state using a key product and a state
            // char, and a fourth yields a replacement char. The new key char at second is then
            // XORed with the input char and the masked constants.
            val cipher = CipherState()
            // The keys and state are copied, so the caller's arrays stay unchanged even though the
            // loop overwrites entries.
            val keyCopy = CharArray(keys.size)
            val stateCopy = CharArray(state.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(state, 0, stateCopy, 0, state.size)
            // The mask touches only key slot 0, and the shift only state slot 2, before the loop
            // starts.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + shift).toChar()
            val output = CharArray(input.size)
            cipher.index = 0
            while (cipher.index < input.size) {
                val first = invokeCached(-178979811, cipher) {
                    (RuntimeLoader.loadClass(android.os.Process.getGidForName("") + 1177,
                        (android.os.Process.getGidForName("") + 1).toChar(), Color.alpha(0) + 42) as Class<*>)
                        .getMethod(methodName(NAME_SEED and 7, (NAME_SEED and 7) - 1, (NAME_SEED and 7) - 1),
                            Any::class.java)
                } as Int
                val second = invokeCached(1019122579, cipher) {
                    (RuntimeLoader.loadClass(1135 - (android.os.Process.myPid() shr 22),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        1 - compareToZero(AudioTrack.getMinVolume())) as Class<*>)
                        .getMethod(methodName(2, 0, 0), Any::class.java)
                } as Int
                // The key slots cycle every four characters: index 5 uses slot 1 and index 8 uses
                // slot 0. The factor is applied to the char code as an Int.
                val product = keyCopy[cipher.index % 4].code * 32718
                val stateChar = stateCopy[first]
                invokeCached(1892419394, cipher, product, stateChar.code) {
                    (RuntimeLoader.loadClass(1586 - (ViewConfiguration.getTapTimeout() shr 16),
                        (48117 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L)) as Class<*>)
                        .getMethod(methodName(0, 0, 0), Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                }
                val mixedKey = keyCopy[second].code * 32718
                val currentState = stateCopy[first]
                val replaced = invokeCached(554253936, mixedKey, currentState.code) {
                    (RuntimeLoader.loadClass(TextUtils.getOffsetBefore("", 0) + 1842,
                        (42937 - TextUtils.lastIndexOf("", '0')).toChar(),
                        compareToZero(AudioTrack.getMaxVolume()) + 63) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // Writing the replacement and the cipher value back makes each output character
                // depend on all the ones before it.
                stateCopy[second] = replaced
                keyCopy[second] = cipher.value
                val position = cipher.index
                // Each mixed term is narrowed differently, but the final toInt().toChar() keeps
                // only the low 16 bits, so only the low 16 bits of each masked constant affect the
                // character.
                output[position] = ((keyCopy[second].code xor input[cipher.index].code).toLong()
                        xor (cipherSeed xor CIPHER_MASK)
                        xor (cipherKey.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cipher.index++
            }
            return String(output)
        }
        
        // Decodes an obfuscated string constant encoded in character pairs
        private fun decodePairs(length: Int, input: CharArray, offset: Byte): String {
            // Decodes two characters at a time against a character grid. The alphabet is
            // translated char by char through a looked-up method, and the grid width is obtained
            // the same way from tableKey.
            val state = PairCipherState()
            // A null table skips the translation, and the alphabet is then null for the grid
            // lookups below.
            var alphabet = table
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (i in alphabet.indices) {
                    decoded[i] = invokeCached(1380883970, alphabet[i].code) {
                        (RuntimeLoader.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1260,
                            (8617 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1) as Class<*>)
                            .getMethod(methodName(35, 0, 0), Int::class.javaPrimitiveType)
                    } as Char
                }
                alphabet = decoded
            }
            // Uses the same cache key as the alphabet loop, so this call reuses the Method already
            // cached there.
            val tableWidth = invokeCached(1380883970, tableKey.code) {
                (RuntimeLoader.loadClass(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1260,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 8619).toChar(), TextUtils.indexOf("", "", 0) + 1) as Class<*>)
                    .getMethod(methodName(35, 0, 0), Int::class.javaPrimitiveType)
            } as Char
            val output = CharArray(length)
            val pairLength: Int
            // An odd length leaves one unpaired last character, which is decoded alone by
            // subtracting offset. For example, length 5 pairs indices 0 to 3 and decodes index 4
            // alone.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (input[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A doubled character has no grid rule, so both characters are only shifted
                    // down by offset.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - offset).toChar()
                        output[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val width = tableWidth.code
                        // The looked-up method receives the state and the width and returns a
                        // column number, which decides which of the three grid rules applies.
                        val column = invokeCached(1756549893, state, state, width, state, state, width, state, state,
                            width, state, state, width, state) {
                            (RuntimeLoader.loadClass(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1542,
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 49387).toChar(),
                                39 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>)
                                .getMethod(methodName(27, 0, 0), Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java)
                        } as Int
                        // When the returned column equals secondColumn, the first index also comes
                        // from a looked-up method, while the second is computed from row and
                        // column as usual.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(1281391569, state, state, width, width, state, state, width,
                                width, state, width, state) {
                                (RuntimeLoader.loadClass(1543 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (compareToZero(ViewConfiguration.getScrollFriction()) + 49387).toChar(),
                                    compareToZero(ViewConfiguration.getScrollFriction()) + 38) as Class<*>)
                                    .getMethod(methodName(28, 0, 0), Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                            } as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet!![secondIndex]
                        } else if (state.firstRow != state.secondRow) {
                            // Different rows: each character takes the other's column in its own
                            // row, so the two swap corners of their rectangle. With width 5, row 2
                            // and column 3 give index 13.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet!![secondIndex]
                        } else {
                            // Same row: each column moves one to the left and wraps around. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // A fixed 16-bit XOR is applied to every character last, including the unpaired
                // one and any doubled pairs.
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
        
        // Builds the name of a method looked up by decodeString and decodePairs
        private fun methodName(lengthSeed: Int, countSeed: Int, offsetSeed: Int): String {
            // Builds a name from one starting byte plus running differences read from NAME_DATA.
            // With countSeed 0 the size is 1, so the loop stores the single byte 100 - lengthSeed
            // and returns without reading the table.
            val data: ByteArray? = NAME_DATA
            var position = 3 - offsetSeed * 2
            var value = 100 - lengthSeed
            // The size shrinks by 3 per countSeed, so any countSeed of 1 or more gives a size of
            // zero or less, which ByteArray does not accept.
            val size = 1 - countSeed * 3
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            // When there is no table, the starting value is re-derived from the start position
            // instead.
            if (data == null) {
                value = -value + position
            }
            while (true) {
                // The position is advanced before each byte is stored, so for offsetSeed 0 the
                // first table read is at index 4, not 3.
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return latin1String(bytes)
                }
                index++
                value = -data!![position] + value
            }
        }
        
        // Decodes an obfuscated string constant of the mod count text
        private fun decodeCountString(mask: Char, input: CharArray, state: CharArray, shift: Int, keys: CharArray): String {
            // Same character-by-character scheme as decodeString, but it mixes in the count
            // constants and finds its method names through countMethodName.
            val cipher = CipherState()
            val keyCopy = CharArray(keys.size)
            val stateCopy = CharArray(state.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(state, 0, stateCopy, 0, state.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + shift).toChar()
            val output = CharArray(input.size)
            cipher.index = 0
            while (cipher.index < input.size) {
                val first = invokeCached(-178979811, cipher) {
                    (RuntimeLoader.loadClass(1176 - TextUtils.indexOf("", "", 0, 0),
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 42) as Class<*>)
                        .getMethod(countMethodName(0, 0, 1), Any::class.java)
                } as Int
                val second = invokeCached(1019122579, cipher) {
                    (RuntimeLoader.loadClass(compareToZero(AudioTrack.getMinVolume()) + 1135,
                        Color.argb(0, 0, 0, 0).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L)) as Class<*>)
                        .getMethod(countMethodName(0, 0, 2), Any::class.java)
                } as Int
                val product = keyCopy[cipher.index % 4].code * 32718
                val stateChar = stateCopy[first]
                invokeCached(1892419394, cipher, product, stateChar.code) {
                    (RuntimeLoader.loadClass(compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1586,
                        (48116 - TextUtils.indexOf("", '0')).toChar(),
                        android.os.Process.getElapsedCpuTime().compareTo(0L)) as Class<*>)
                        .getMethod(countMethodName(0, 0, 0), Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                }
                val mixedKey = keyCopy[second].code * 32718
                val currentState = stateCopy[first]
                val replaced = invokeCached(554253936, mixedKey, currentState.code) {
                    (RuntimeLoader.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1842,
                        (42938 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        64 - Drawable.resolveOpacity(0, 0)) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                stateCopy[second] = replaced
                keyCopy[second] = cipher.value
                val position = cipher.index
                // As in decodeString, only the low 16 bits of each masked count constant reach the
                // output character.
                output[position] = ((keyCopy[second].code xor input[cipher.index].code).toLong()
                        xor (countCipherSeed xor CIPHER_MASK)
                        xor (countCipherKey.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (countCipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cipher.index++
            }
            return String(output)
        }
        
        // Builds the name of a method looked up by decodeCountString
        private fun countMethodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            // Starts at 100 - valueSeed and subtracts one table byte per further character,
            // reading from offsetSeed * 3 + 4 onward. With lengthSeed 0 a single byte is produced
            // and no table byte is read.
            var value = 100 - valueSeed
            var position = offsetSeed * 3 + 4
            val size = 1 - lengthSeed * 2
            val data: ByteArray? = COUNT_NAME_DATA
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            if (data == null) {
                // Without a table, the start value comes from the position and the last index, and
                // the position moves one step ahead.
                value = position + -last
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return latin1String(bytes)
                }
                value += -data!![position]
                index = next
                position++
            }
        }
        
        // Decodes an obfuscated string constant used with the mods response
        private fun decodeResponseKey(length: Int, input: CharArray, reverse: Boolean, rotation: Int, base: Int): String {
            // Adds base to each input char and passes the sum, together with responseCipherKey,
            // through a looked-up method. The result can then be rotated left and reversed.
            val state = ShiftCipherState()
            var output = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so its progress depends on the
            // method invoked under key 1215437583, which receives the state.
            while (state.index < length) {
                state.current = input[state.index]
                output[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shifted = output[position]
                output[position] = invokeCached(1741952746, shifted.code, responseCipherKey) {
                    (RuntimeLoader.loadClass(TextUtils.indexOf("", '0', 0) + 1740,
                        (View.MeasureSpec.getSize(0) + 1012).toChar(), (KeyEvent.getMaxKeyCode() shr 16) + 62) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                invokeCached(1215437583, state, state) {
                    (RuntimeLoader.loadClass(1540 - TextUtils.getTrimmedLength(""),
                        (30485 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        View.MeasureSpec.getMode(0) + 1) as Class<*>)
                        .getMethod(responseMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // Rotates left by rotation, and rotation must not exceed length for the copies to stay
            // in bounds. For example, abcde with rotation 2 becomes cdeab.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, output, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so abcde rotated by 2 and then reversed gives
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    invokeCached(1215437583, state, state) {
                        (RuntimeLoader.loadClass(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1539,
                            (30485 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            1 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>)
                            .getMethod(responseMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
                output = reversed
            }
            return String(output)
        }
        
        // Builds the name of a method looked up by decodeResponseKey
        private fun responseMethodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            // Starts at valueSeed * 3 + 104 and adds one table byte per further character, the
            // first one read from index 4 - 3 * offsetSeed. With lengthSeed 0 a single byte is
            // produced and no table byte is read.
            var position = 3 - offsetSeed * 3
            val data: ByteArray? = RESPONSE_NAME_DATA
            var value = valueSeed * 3 + 104
            val size = lengthSeed * 3 + 1
            val bytes = ByteArray(size)
            var index = 0
            if (data == null) {
                value = size + value
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    return latin1String(bytes)
                }
                val step = data!![position]
                index = next
                value = step + value
            }
        }
    }
}
