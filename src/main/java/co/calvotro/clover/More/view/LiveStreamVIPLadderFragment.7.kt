package co.calvotro.clover.More.view

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.More.LiveStreamVIPLadderAdapter
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.DecoderState
import unnamed.DynamicLoader

/**
 * Comments describe only the ladder screen's state handling; fetched rows live in the
 * ladder(fragment) list, not in this fragment.
 */
class LiveStreamVIPLadderFragment : BasicFragment() {
    private var loadPending: Boolean = false
    private var refreshing: Boolean = false
    private lateinit var adapter: LiveStreamVIPLadderAdapter
    private var loading = false
    private var pending: Boolean = false
    private var viewBinding: FragmentLiveStreamVipLadderBinding? = null
    private lateinit var layoutManager: BaseLinearLayoutManager
    private val settingValue: Int
    private val settingText: String

    /**
     * The binding is cleared after super.onDestroyView() so the fragment holds no views once its
     * view is gone.
     */
    override fun onDestroyView() {
        // Each step of this counter is kept in 0..127 by the % 128, so the sums never overflow.
        val i: Int = flowState + 15
        flowIndex = i % 128
        val i2: Int = i % 2
        super.onDestroyView()
        viewBinding = null
        val i3: Int = flowState + 43
        flowIndex = i3 % 128
        val i4: Int = i3 % 2
    }

    /**
     * This always hides the error holder; the progress view then gets the same value on the even
     * branch.
     */
    private fun hideProgress() {
        val i: Int = flowIndex + 105
        flowState = i % 128
        var i2 = 1
        if (i % 2 == 0) {
            binding().errorHolder.rootView().visibility = View.GONE
            i2 = View.GONE
        } else {
            binding().errorHolder.rootView().visibility = 21
        }
        binding().loadingHolder.progressView().visibility = i2
        val i4: Int = flowState + 51
        flowIndex = i4 % 128
        val i6: Int = i4 % 2
    }

    /**
     * hideProgress() runs first because it writes the error holder's visibility, so reversing the
     * order would leave the error view hidden.
     */
    private fun showEmptyState() {
        val i: Int = flowIndex + 37
        flowState = i % 128
        val i2: Int = i % 2
        // Progress is hidden before the error holder is shown, so both are never visible at once.
        hideProgress()
        binding().errorHolder.rootView().visibility = View.VISIBLE
        val i3: Int = flowIndex + 59
        flowState = i3 % 128
        val i4: Int = i3 % 2
    }

    /**
     * hideProgress() resets both holders before the progress view is set again, so the call must
     * stay ahead of that write.
     */
    private fun refreshVisibility() {
        val i: Int = flowIndex + 85
        flowState = i % 128
        if (i % 2 != 0) {
            hideProgress()
            binding().loadingHolder.progressView().visibility = 1
        } else {
            hideProgress()
            binding().loadingHolder.progressView().visibility = View.VISIBLE
        }
        val i2: Int = flowState + 61
        flowIndex = i2 % 128
        val i3: Int = i2 % 2
    }

    companion object {
        // Counters for the obfuscated control flow
        private var decodeFlowState: Int
        private var decodeFlowIndex: Int
        private var flowState: Int
        private var flowIndex: Int

        // Key parts used by decryptString
        private var decodeKeyLong: Long
        private var decodeKeyChar: Char
        private var decodeKeyInt: Int

        /**
         * A load is skipped while fragment.isLoading() reports true, so overlapping taps or swipes
         * start no second request.
         */
        private fun loadLadder(fragment: LiveStreamVIPLadderFragment, endpoint: String) {
            val i: Int = flowIndex + 101
            flowState = i % 128
            val i1: Int = i % 2
            if (fragment.isLoading()) {
                return
            }
            // An active pull-to-refresh spinner is stopped before the request goes out, since the
            // response path never stops it.
            if (fragment.refreshing) {
                val i2: Int = flowState + 69
                flowIndex = i2 % 128
                val i3: Int = i2 % 2
                fragment.refreshing = false
                fragment.binding().swipeRefresh.setRefreshing(false)
            }
            fragment.loading = false
            // The empty view is hidden up front so it does not stay over rows that arrive in this
            // response.
            fragment.binding().emptyView.visibility = View.GONE
            ApiResponse.fetchJson(
                fragment.hostActivity,
                endpoint,
                object : ApiResponseCallback<JSONObject> {
                    override fun onFailure(
                        error: JSONObject?,
                        code: Int,
                        errorString: String?
                    ) {
                    }
    
                    // A null result leaves the list and adapter untouched.
                    override fun onSuccess(result: JSONObject?) {
                        handleResponse(result)
                    }
    
                    fun handleResponse(
                        response: JSONObject?
                    ) {
                        if (response == null) { return; }
    
                        // The size is read before parsing so the difference below counts only rows
                        // this response added.
                        val previousSize: Int = ladder(fragment).items().size
                        ladder(fragment).parse(response)
                        // Pending rows go in at position 0, ahead of what is already listed, and
                        // are cleared so they are never inserted twice.
                        ladder(fragment).items().addAll(
                            0, ladder(fragment).pendingItems())
                        ladder(fragment).pendingItems().clear()
                        if (!ladder(fragment).items().isEmpty()) {
                            // Example: 10 rows before, parse adds 2 and 1 is pending, giving 13;
                            // rows 0..2 are reported as inserted. A zero or negative change sends
                            // no notification.
                            val countChange: Int = 
                                ladder(fragment).items().size - previousSize
                            if (countChange > 0) {
                                fragment.adapter.notifyItemRangeInserted(
                                    0, countChange)
                            }
                        }
    
                        // Only the first page resets the top padding to 0 and hands the remaining
                        // padding to the refresh layout's child.
                        if (ladder(fragment).currentPage() == 1) {
                            fragment.binding().swipeRefresh.setEnableDragging(true)
                            fragment.binding().recyclerView.setPadding(
                                fragment.binding().recyclerView.paddingStart, 
                                0,
                                fragment.binding().recyclerView.paddingEnd, 
                                fragment.binding()
                                    .recyclerView
                                    .paddingBottom
                            )
                            // Child clipping is turned off so rows can scroll under the padding
                            // area instead of being cut at its edge.
                            fragment.binding().swipeRefresh.setChildClipToPadding(
                                false
                            )
                            fragment.binding().swipeRefresh.setChildPadding(
                                fragment.binding().recyclerView.paddingStart, 
                                0,
                                fragment.binding().recyclerView.paddingEnd, 
                                fragment.binding().recyclerView.paddingBottom
                            )
                        }
                    }
                }
            )
            val i4: Int = flowState + 67
            flowIndex = i4 % 128
            val i5: Int = i4 % 2
        }

        // Decodes an obfuscated string into result[0], resolving its helper methods by reflection
        private fun decryptString(
            mask: Char,
            encoded: CharArray,
            charB: CharArray,
            i: Int,
            prefix: CharArray,
            result: Array<Any?>
        ) {
            val state: DecoderState = DecoderState()
            val prefix_copy = CharArray(prefix.size)
            val charDoubleB: CharArray = CharArray(charB.size)
            System.arraycopy(prefix, 0, prefix_copy, 0, prefix.size)
            System.arraycopy(charB, 0, charDoubleB, 0, charB.size)
    
            // Only the first element of the prefix copy is combined with mask; the rest keep their
            // original values.
            prefix_copy[0] = (prefix_copy[0].code xor mask.code).toChar()
    
            // The offset i shifts only index 2 of the charB copy, so charB must hold at least 3
            // elements.
            charDoubleB[2] = (charDoubleB[2].code + i.toChar().code).toChar()
            
            val x = CharArray(encoded.size)
            val xorKey: Long = -0x031cbd889fee4775L
    
            state.index = 0
            val i1: Int = decodeFlowState + 101
            decodeFlowIndex = i1 % 128
            val i2: Int = i1 % 2
            // Each pass writes exactly one output character at state.index, so the output length
            // always equals encoded.size.
            while (state.index < encoded.size) {
                val i3: Int = decodeFlowState + 97
                decodeFlowIndex = i3 % 128
                val i4: Int = i3 % 2
    
                val firstIndex: Int
                try {
                    // Resolved methods are cached by integer key, so the reflective lookup runs
                    // only on the first call for each key.
                    var method: Any? = DynamicLoader.methodCache.get(-178979811)
                    if (method == null) {
                        val loaded = DynamicLoader.loadClass(
                            Color.argb(0, 0, 0, 0) + 1176,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            42 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java)
                        DynamicLoader.methodCache.put(-178979811, method)
                    }
                    firstIndex = (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
    
                val secondIndex: Int
                try {
                    var method: Any? = DynamicLoader.methodCache.get(1019122579)
                    if (method == null) {
                        val loaded = DynamicLoader.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1135,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b.toShort(), b1.toInt(), b1.toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java)
                        DynamicLoader.methodCache.put(1019122579, method)
                    }
                    secondIndex = (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
    
                // The prefix copy is indexed modulo 4, so it must hold at least 4 elements.
                val i5: Int = prefix_copy[state.index % 4].code * 32718
                val c1: Char = charDoubleB[firstIndex]
                try {
                    var method: Any? = DynamicLoader.methodCache.get(1892419394)
                    if (method == null) {
                        val uptimeMillis: Long = SystemClock.uptimeMillis()
                        val loaded = DynamicLoader.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1585,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48117).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b.toShort(), b1.toInt(), (b1 - 2).toByte().toInt(), name)
                        method = loaded.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, i5, c1.code)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
    
                val i6: Int = prefix_copy[secondIndex].code * 32718
                val c2: Char = charDoubleB[firstIndex]
                val charValue: Char
                try {
                    var method: Any? = DynamicLoader.methodCache.get(554253936)
                    if (method == null) {
                        method = (DynamicLoader.loadClass(
                            1842 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ((android.os.Process.myTid() shr 22) + 42938).toChar(),
                            63 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("a", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache.put(554253936, method)
                    }
                    charValue = (method as Method).invoke(null, i6, c2.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
    
                // Both working arrays are updated in place, so each character depends on every one
                // decoded before it; order cannot change.
                charDoubleB[secondIndex] = charValue
                prefix_copy[secondIndex] = state.current
                // The key fields are each combined with the same constant before use, so they must
                // stay in step with xorKey.
                val decodedValue: Long = (prefix_copy[secondIndex].code.toLong() xor
                    encoded[state.index].code.toLong() xor
                    (decodeKeyLong xor xorKey) xor
                    (decodeKeyInt.toLong() xor xorKey).toInt().toLong() xor
                    (decodeKeyChar.code.toLong() xor xorKey).toInt().toChar().code.toLong())
                // Only the low 16 bits of the combined value reach the output character.
                x[state.index] = decodedValue.toInt().toChar()
                state.index++
            }
    
            result[0] = String(x)
        }
    }
}
