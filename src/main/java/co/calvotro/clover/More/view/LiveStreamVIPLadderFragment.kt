/*
 * Displays a ranked VIP ladder in a RecyclerView, loads it from CloverAPI, and lets the user jump
 * to the top of the ladder or to their own row. Each request path (reload, onRefresh, refresh,
 * loadMore, loadPrevious) fetches JSON and hands it to ladder.parse. It then moves ladder.newItems
 * into ladder.items and notifies the adapter: wholesale for a first page, or by inserted range for
 * a page added after or before. The flags isRequesting, isLoadingMore and isLoadingPrevious allow
 * one request of each kind at a time, and isRefreshing is shared through delegated aliases. Every
 * reply path checks isViewDestroyed before it touches views, because onDestroyView clears the
 * binding. Keys for arguments, preferences, extras and request directions are built at run time by
 * companion helpers that assemble text from tables and from reflectively resolved methods cached
 * by integer id.
 */
package co.calvotro.clover.More.view

import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.More.LiveStreamVIPLadderAdapter
import co.calvotro.clover.More.model.LiveStreamVIPLadder
import co.calvotro.clover.Utilities.ControlCenter
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.More.view.Account.PrivacyActivity
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.BlockState
import unnamed.RuntimeLoader
import android.view.MotionEvent
import co.calvotro.clover.Activity.BaseActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.C.Config
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import org.json.JSONObject
import android.media.AudioTrack
import android.util.TypedValue
import co.calvotro.clover.ModelClasses.SessionUser
import unnamed.IndexHolder
import unnamed.ReflectionCache
import unnamed.DecoderState
import unnamed.DynamicLoader
import android.text.AndroidCharacter
import unnamed.RemoteActionCompatParcelizer

/**
 * Shows the live stream VIP ladder.
 */
// Shows the VIP ladder of a live stream.
class LiveStreamVIPLadderFragment : BasicFragment() {

    /**
     * Companion fields are static, so every instance of the fragment shares these counters and
     * tables. Each counter step is computed as (value + constant) % 128, which keeps it in 0..127.
     * Because 128 is even, adding an odd constant always flips the parity that the branches test.
     */
    companion object {
        /**
         * Only onCreate reads and advances this pair. Worked example from the initial values:
         * branchSeed 0 gives 0 + 89 = 89, stored in branchState. When arguments exist, 89 + 85 =
         * 174, and 174 % 128 = 46 is written back to branchSeed.
         */
        private var branchSeed = 0
        private var branchState = 0
        // Rolling counters that steer the parity checks below; some parities end in a deliberate exception.
        private var flowState = 0
        private var flowSeed = 1
	    // Counters advanced on every call; their parity picks the branches above.
	    private var previousSequence = 1
	    private var sequenceIndex = 0

	    private var defaultTimestamp = 0L
        @JvmField
        val lookupTable = byteArrayOf()

        @JvmField
        val lookupSeed = 0

        private var cipherStep = 0
        private var cipherParity = 0
        /**
         * Used only by updateLoading, which alternates it with flowState. The first step reads
         * flowState and writes here, the next reads here and writes flowState.
         */
        private var flowCounter = 1
        private var cipherKey = 0L
        private var cipherChar = '\u0000'
        private var cipherOffset = 0
        private var cipherBuffer: ByteArray? = null

        // Counters for the obfuscated control flow
        private var decodeFlowState: Int = 0
        private var decodeFlowIndex: Int = 0
        /**
         * Shared with flowState by loadLadder, onDestroyView, hideProgress, showEmptyState and
         * refreshVisibility. Each of them reads one of the pair and writes the other.
         */
        private var flowIndex: Int = 1

        // Key parts used by decryptString
        private var decodeKeyLong: Long = 0L
        private var decodeKeyChar: Char = '\u0000'
        private var decodeKeyInt: Int = 0
    /**
     * The short-keyed decryptString reads its source here when tableBytes is null. Each entry is
     * first xored with the 64-bit constant used throughout that method and then narrowed to a
     * Short.
     */
    private var shortTable: ShortArray? = null
    @JvmField
    val offheap: ByteArray = byteArrayOf()
    /**
     * Written only by the short-keyed decryptString, which alternates between them the same way
     * the other counter pairs do.
     */
    private var stateA = 0
    private var stateB = 0
    /**
     * Only onViewClicked and onStringEvent read and write this pair.
     */
    private var slotTemp = 0
    private var slotIndex = 1
    private var auxState = 0
    /**
     * When non-null, the short-keyed decryptString takes its source bytes from here instead of
     * shortTable. Each byte is unmasked by xor with the long constant before use.
     */
    private var tableBytes: ByteArray? = null
    /**
     * Besides being passed raw to the first reflective call in the short-keyed decryptString, each
     * key is xored with the 64-bit constant and truncated to Int before it serves as a length or
     * index offset.
     */
    private var lengthKey = 0
    private var indexKey = 0
    /**
     * Passed by the short-keyed decryptString to the reflective call that starts the output text.
     * The reply callback in updateLoading declares its own charKey, which shadows this one inside
     * that object.
     */
    private var charKey = 0

        /**
         * Handles the close button (via onViewClicked). A HomeActivity host gets onBackPressed
         * called on it directly; any other host is cast to BaseActivity.
         */
        private fun onBackClicked(fragment: LiveStreamVIPLadderFragment) {
            val step = flowSeed + 31
            flowState = step % 128
            // Halts any fling in progress before the host handles back, so the list does not keep
            // scrolling while it leaves.
            fragment.requireBinding().recyclerView.stopScroll()
            // The smart cast needs mContext to be a HomeActivity. Otherwise control falls through
            // to the BaseActivity call at the end.
            if (fragment.mContext is HomeActivity) {
                val step2 = flowState + 15
                flowSeed = step2 % 128
                (fragment.mContext as HomeActivity).onBackPressed()
                if (step2 % 2 == 0) {
                    (null as Array<Any>?)!!.size
                }
                val step3 = flowState + 107
                flowSeed = step3 % 128
                if (step3 % 2 != 0) {
                    return
                }
                22 / 0
                return
            }
            (fragment.mContext as BaseActivity?)!!.onBackPressed()
        }

        /**
         * Runs when tvFaq is tapped. It builds a title and a message at run time and shows them in
         * Utilities.showMessage.
         */
        private fun showInfoMessage(fragment: LiveStreamVIPLadderFragment) {
            val title: String
            // The title text is chosen by Config.isAlternateBuild(). The alternate build takes one
            // of two decode calls according to the counter parity, and the other build takes a
            // third.
            if (Config.isAlternateBuild()) {
                val step = flowState + 39
                flowSeed = step % 128
                val result = arrayOfNulls<Any>(1)
                if (step % 2 != 0) {
                    decryptString(
                        (MotionEvent.axisFromString("") + 21549).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        -213159726 - TextUtils.indexOf("", "", 0),
                        charArrayOf(),
                        result
                    )
                } else {
                    decryptString(
                        (14008 % MotionEvent.axisFromString("")).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        -213159726 ushr TextUtils.indexOf("", "", 0),
                        charArrayOf(),
                        result
                    )
                }
                title = (result[0] as String).intern()
                val end = flowState + 89
                flowSeed = end % 128
            } else {
                val result = arrayOfNulls<Any>(1)
                decryptString(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    -1 - TextUtils.lastIndexOf("", '0'),
                    charArrayOf(),
                    result
                )
                title = (result[0] as String).intern()
            }
            // The message is decoded the same way in every build; only the title depends on the
            // build.
            val context = fragment.mContext
            val messageResult = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.indexOf("", "", 0).toShort(),
                TextUtils.indexOf("", '0', 0, 0) + 1353314698,
                -58 - KeyEvent.getModifierMetaStateMask().toByte(),
                782361383 - Color.rgb(0, 0, 0),
                Color.alpha(0).toByte(),
                messageResult
            )
            // Utilities.showMessage takes the message before the title, which is the reverse of
            // the order in which they are built above.
            Utilities.showMessage(context, (messageResult[0] as String).intern(), title)
        }

        /**
         * Pull-to-refresh handler. It marks the refresh as pulled, then starts a first-page
         * request unless one is already running.
         */
        private fun onRefresh(fragment: LiveStreamVIPLadderFragment) {
            val step = flowState + 13
            flowSeed = step % 128
            // Set before the guard on purpose. If a request is already in flight, that request's
            // reply reaches updateLoading, sees isRefreshing and stops the spinner, so the pull is
            // never left spinning.
            fragment.isRefreshing = true
            if (fragment.isRequesting) {
                return
            }
            fragment.isRequesting = true
            // The reply text goes to updateLoading, which clears isRefreshing and isRequesting and
            // then parses the JSON. levelId comes from the fragment arguments.
            CloverAPI(fragment.mContext).fetchVipLadder(0, "", "", fragment.levelId, "") { response ->
                val before = flowState + 115
                flowSeed = before % 128
                updateLoading(fragment, response)
                val after = flowState + 85
                flowSeed = after % 128
            }
            val end = flowState + 121
            flowSeed = end % 128
        }

        /**
         * Retry handler for the error layout. While isFirstOpen is true it reruns the first load,
         * which shows the progress view; otherwise it does a plain refresh.
         */
        private fun reloadLadder(fragment: LiveStreamVIPLadderFragment) {
            val step = flowSeed + 113
            flowState = step % 128
            if (fragment.isFirstOpen) {
                val step2 = flowSeed + 107
                flowState = step2 % 128
                fragment.initViews()
                if (step2 % 2 != 0) {
                    9 / 0
                }
                return
            }
            fragment.refresh()
        }

        /**
         * Handles the reply of a first-page request (reload, onRefresh or onStringEvent). It
         * resets the request flags, then passes the reply text to ApiResponse.fetchJson with a
         * callback that rebuilds the whole list.
         */
        private fun updateLoading(fragment: LiveStreamVIPLadderFragment, s: String) {
            val i = flowState + 29
            flowCounter = i % 128
            i % 2
            // A reply can arrive after onDestroyView has cleared the binding. Returning here keeps
            // the binding getter, which uses !!, from being called. The flags below then stay as
            // they were.
            if (fragment.isViewDestroyed()) return

            // Stops the pull-to-refresh spinner only when this request came from a pull (or a pull
            // arrived while it was in flight, see onRefresh).
            if (fragment.isRefreshing) {
                val j = flowCounter + 19
                flowState = j % 128
                j % 2
                fragment.isRefreshing = false
                fragment.binding.pullRefreshLayout.setRefreshing(false)
                val k = flowState + 11
                flowCounter = k % 128
                k % 2
            }
            // Cleared before parsing so that refresh and onRefresh accept a new request even when
            // the reply turns out to be an error.
            fragment.isRequesting = false

            ApiResponse.fetchJson(fragment.mContext, s, object : ApiResponseCallback<Any> {
                private val nameTable = byteArrayOf()
                private val nameSeed = 0
                private var counterA = 0
                private var counterB = 1
                private var callIndex = 0
                private var ticket = 1
                private val encodedChars = charArrayOf()
                // Key material for decodeString inside this callback. It shadows the companion's
                // Int charKey.
                private val charKey = -1133071117137141306L

                // Error replies go to handleError, which shows the error layout and a dialog.
                override fun onError(`object`: Any?, returncode: Int, message: String?) {
                    val i1 = callIndex + 91
                    ticket = i1 % 128
                    i1 % 2
                    handleError(`object` as JSONObject?, returncode, message)
                    val i4 = ticket + 71
                    callIndex = i4 % 128
                    i4 % 2
                }

                // A successful reply is handed to handleJson.
                override fun onSuccess(`object`: Any?) {
                    val i = callIndex + 99
                    ticket = i % 128
                    val marker = if (i % 2 == 0) 17 else 79
                    handleJson(`object` as JSONObject?)
                    if (marker == 17) {
                        throw NullPointerException()
                    }

                    val i2 = callIndex + 111
                    ticket = i2 % 128
                    if (i2 % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                // Rebuilds the ladder from a first-page reply and positions the list on the
                // session user's row.
                fun handleJson(datum: JSONObject?) {
                    // Items are cleared and progress hidden before the null check. A null payload
                    // therefore leaves ladder.items empty, and the adapter is not notified on that
                    // path.
                    fragment.ladder.items.clear()
                    fragment.hideProgress()
                    if (datum == null) return

                    // The field name tested below comes from decodeString. Its seed, length and
                    // offset are each a constant adjusted by the sign of a runtime reading (CPU
                    // time, minimum volume, uptime).
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val c = (14179 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val length = 21 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val offset = 1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val key = arrayOfNulls<Any>(1)
                    decodeString(c, length, offset, key)
                    // Only when the reply carries that field with a non-null value is the session
                    // user updated. A missing field or a JSON null leaves the user unchanged.
                    if (!datum.isNull((key[0] as String).intern())) {
                        val i7 = ticket + 93
                        callIndex = i7 % 128
                        i7 % 2
                        val user: SessionUser = SessionHelper.currentUser()
                        val baseFragment: BasicFragment = fragment
                        val c1 = (Color.red(0) + 14178).toChar()
                        val length1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 21
                        val offset1 = TextUtils.indexOf("", '0') + 1
                        val key1 = arrayOfNulls<Any>(1)
                        decodeString(c1, length1, offset1, key1)
                        // The value is read with opt under a second decoded name, converted
                        // through BasicFragment.toInt, and applied to the current SessionUser.
                        user.applyLadderValue(baseFragment.toInt(datum.opt((key1[0] as String).intern())))
                        val i11 = ticket + 41
                        callIndex = i11 % 128
                        i11 % 2
                    }

                    // parse fills ladder.newItems. They are moved into ladder.items and the
                    // staging list is cleared, so the next parse starts empty.
                    fragment.ladder.parse(datum)
                    fragment.ladder.items.addAll(fragment.ladder.newItems)
                    fragment.ladder.newItems.clear()
                    // A first page replaces everything, so the whole data set is invalidated
                    // rather than a range.
                    fragment.adapter.notifyDataSetChanged()
                    if (fragment.ladder.items.isNotEmpty()) {
                        val i7 = callIndex + 25
                        ticket = i7 % 128
                        i7 % 2
                        // indexOfSessionUser gives the user's row. A negative value means the user
                        // is not on the ladder, which the visibility block below relies on.
                        val bestX = fragment.ladder.indexOfSessionUser()
                        // For a row more than 30 away, the list first jumps to 30 rows short of it
                        // and then smooth-scrolls the rest. Example: bestX = 75 jumps to 45, then
                        // animates 30 rows to 75. The post defers both calls until after this
                        // method returns, past notifyDataSetChanged.
                        if (bestX > 30) {
                            val view = fragment.binding.recyclerView
                            val start = bestX - 30
                            view.post {
                                val i15 = ticket + 125
                                callIndex = i15 % 128
                                val marker = if (i15 % 2 != 0) 0 else 1
                                scrollTo(fragment, start, bestX)
                                if (marker != 1) {
                                    throw NullPointerException()
                                }
                            }
                        } else if (bestX > 0) {
                            // A row within 30 positions (bestX 1..30) is reached by a smooth
                            // scroll alone. Row 0 needs no scroll.
                            fragment.binding.recyclerView.post { smoothScrollTo(fragment, bestX) }
                        }

                        // With the user on the ladder, both the go-to-me and go-to-top controls
                        // are shown and the single top-only option is hidden.
                        if (bestX >= 0) {
                            fragment.binding.viewGoToTopOption1.visibility = View.INVISIBLE
                            fragment.binding.tvGoToTopOption1.visibility = View.INVISIBLE
                            fragment.binding.viewGoToMe.visibility = View.VISIBLE
                            fragment.binding.tvGoToMe.visibility = View.VISIBLE
                            fragment.binding.viewGoToTop.visibility = View.VISIBLE
                            fragment.binding.tvGoToTop.visibility = View.VISIBLE

                            val i10 = ticket + 35
                            callIndex = i10 % 128
                            i10 % 2
                        } else {
                            // With the user absent, only the top-only option stays. The progress
                            // view is also dropped here, since no scroll follows.
                            fragment.binding.viewGoToTopOption1.visibility = View.VISIBLE
                            fragment.binding.tvGoToTopOption1.visibility = View.VISIBLE
                            fragment.binding.viewGoToMe.visibility = View.INVISIBLE
                            fragment.binding.tvGoToMe.visibility = View.INVISIBLE
                            fragment.binding.viewGoToTop.visibility = View.INVISIBLE
                            fragment.binding.tvGoToTop.visibility = View.INVISIBLE
                            fragment.binding.layoutProgressBinding.root.visibility = View.GONE
                        }
                    } else {
                        // An empty ladder leaves the go-to controls as they were and only removes
                        // the progress view.
                        fragment.binding.layoutProgressBinding.root.visibility = View.GONE
                    }

                    // A level other than 1 turns off pull-to-refresh and gives the list a top
                    // padding of cardWidth (45 dp from onCreateView). The same padding is mirrored
                    // onto the refresh layout's child, with clipping off.
                    if (fragment.ladder.level != 1) {
                        fragment.binding.pullRefreshLayout.setEnableDragging(false)
                        fragment.binding.recyclerView.setPadding(
                            fragment.binding.recyclerView.paddingStart,
                            fragment.cardWidth,
                            fragment.binding.recyclerView.paddingEnd,
                            fragment.binding.recyclerView.paddingBottom
                        )
                        fragment.binding.pullRefreshLayout.setChildClipToPadding(false)
                        fragment.binding.pullRefreshLayout.setChildPadding(
                            fragment.binding.recyclerView.paddingStart,
                            fragment.cardWidth,
                            fragment.binding.recyclerView.paddingEnd,
                            fragment.binding.recyclerView.paddingBottom
                        )
                        return
                    }

                    // Level 1 re-enables pull-to-refresh and removes the top padding from both the
                    // list and the refresh layout's child.
                    val i7 = callIndex + 89
                    ticket = i7 % 128
                    i7 % 2
                    fragment.binding.pullRefreshLayout.setEnableDragging(true)
                    fragment.binding.recyclerView.setPadding(
                        fragment.binding.recyclerView.paddingStart,
                        0,
                        fragment.binding.recyclerView.paddingEnd,
                        fragment.binding.recyclerView.paddingBottom
                    )
                    fragment.binding.pullRefreshLayout.setChildClipToPadding(false)
                    fragment.binding.pullRefreshLayout.setChildPadding(
                        fragment.binding.recyclerView.paddingStart,
                        0,
                        fragment.binding.recyclerView.paddingEnd,
                        fragment.binding.recyclerView.paddingBottom
                    )
                }

                // Jumps straight to position, then animates to target. This keeps a long distance
                // from turning into a long animation.
                private fun scrollTo(fragment: LiveStreamVIPLadderFragment, position: Int, target: Int) {
                    val i2 = ticket + 55
                    callIndex = i2 % 128
                    if (i2 % 2 != 0) {
                        fragment.binding.recyclerView.scrollToPosition(position)
                        fragment.binding.recyclerView.smoothScrollToPosition(target)
                        throw NullPointerException()
                    } else {
                        fragment.binding.recyclerView.scrollToPosition(position)
                        fragment.binding.recyclerView.smoothScrollToPosition(target)
                    }
                    val i3 = callIndex + 57
                    ticket = i3 % 128
                    if (i3 % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                // Smooth-scrolls the list to position. It is called from smoothScrollTo.
                private fun performSmoothScroll(fragment: LiveStreamVIPLadderFragment, position: Int) {
                    val i1 = callIndex + 21
                    ticket = i1 % 128
                    if (i1 % 2 == 0) {
                        fragment.binding.recyclerView.smoothScrollToPosition(position)
                        throw ArithmeticException()
                    } else {
                        fragment.binding.recyclerView.smoothScrollToPosition(position)
                    }
                    val i2 = ticket + 89
                    callIndex = i2 % 128
                    if (i2 % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // Shows the error layout, hides the progress view, and shows an error dialog from
                // GlobalDialogs with the reply's code and message.
                fun handleError(`object`: JSONObject?, returncode: Int, message: String?) {
                    val i5 = ticket + 117
                    callIndex = i5 % 128
                    i5 % 2
                    // showEmptyState already runs hideProgress and then shows the error layout.
                    // The next line sets the progress root GONE once more.
                    fragment.showEmptyState()
                    fragment.binding.layoutProgressBinding.root.visibility = View.GONE
                    val dialogs = GlobalDialogs.getInstance()
                    val context: Context = fragment.mContext
                    dialogs.showError(context, returncode, message, true)
                    val i8 = ticket + 85
                    callIndex = i8 % 128
                    if (i8 % 2 != 0) {
                        throw ArithmeticException()
                    }
                }

                // Decodes a string from encodedChars through reflectively resolved helper methods.
                private fun decodeString(seed: Char, length: Int, offset: Int, objects: Array<Any?>) {
                    // Builds a string of the given length from encodedChars starting at offset,
                    // and writes it to objects[0]. Each code goes through two reflectively
                    // resolved transforms, and a third helper moves cursor.index on. The loop body
                    // never increments the cursor itself, so each pass ends only through that
                    // helper.
                    val cursor = IndexHolder()
                    // Holds the transformed values. They are turned into characters only after
                    // every position has been processed.
                    val values = LongArray(length)
                    cursor.index = 0

                    while (cursor.index < length) {
                        val i2 = counterA + 83
                        counterB = i2 % 128
                        i2 % 2
                        val slot = cursor.index
                        val encoded = encodedChars[offset + cursor.index]
                        // First transform: takes the encoded char's code and returns a Long.
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // Each helper Method is cached in ReflectionCache.methods under a
                            // fixed id, so the class load and the name decoding run only on the
                            // first miss.
                            var method = ReflectionCache.methods.get(-400040601)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val target = ReflectionCache.loadClass(
                                    718 - TextUtils.getOffsetAfter("", 0),
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                                    41 - TextUtils.lastIndexOf("", '0')
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toByte().toInt(), nameTable[1].toInt(), nameSeed.toByte().toInt(), name)
                                method = target.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methods.put(-400040601, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException. Rethrowing e.cause surfaces the helper's
                            // own exception, and e itself is rethrown when there is no cause.
                            throw e.cause ?: e
                        }

                        val position = cursor.index.toLong()
                        val key = charKey
                        // Second transform: combines the first result with the position, the
                        // callback's charKey and the seed char. The arguments are stored in
                        // reverse index order, but the call receives them as args[0..3].
                        val decoded: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = seed.code
                            args[2] = key
                            args[1] = position
                            args[0] = mixed
                            var method = ReflectionCache.methods.get(-1399445463)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val target = ReflectionCache.loadClass(
                                    1538 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                    -TextUtils.indexOf("", '0', 0, 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName((nameSeed or 0x35).toByte().toInt(), nameTable[1].toInt(), nameSeed.toByte().toInt(), name)
                                method = target.getMethod(
                                    name[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Long.TYPE, Integer.TYPE
                                )
                                ReflectionCache.methods.put(-1399445463, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        values[slot] = decoded
                        // Advances the cursor. The cursor is passed as both arguments, and the
                        // loop test above depends on this call changing cursor.index.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method = ReflectionCache.methods.get(-961145294)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val target = ReflectionCache.loadClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1586,
                                    (48117 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 1
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName((nameSeed or 0x33).toByte().toInt(), nameTable[1].toInt(), nameSeed.toByte().toInt(), name)
                                method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-961145294, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val i4 = counterA + 35
                        counterB = i4 % 128
                        i4 % 2
                    }

                    // Second pass: the cursor is reset to 0 and each stored value becomes one
                    // character, with the same helper advancing the cursor again.
                    val chars = CharArray(length)
                    cursor.index = 0

                    while (true) {
                        if (cursor.index >= length) {
                            objects[0] = String(chars)
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of each transformed value.
                        chars[cursor.index] = values[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method = ReflectionCache.methods.get(-961145294)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(
                                    1586 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (48117 - Color.red(0)).toChar(),
                                    1 - TextUtils.indexOf("", "", 0, 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName((nameSeed or 0x33).toByte().toInt(), nameTable[1].toInt(), nameSeed.toByte().toInt(), name)
                                method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-961145294, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val i3 = counterB + 19
                        counterA = i3 % 128
                        i3 % 2
                    }
                }

                // Wraps performSmoothScroll, whose argument is the target row rather than a retry
                // count.
                fun smoothScrollTo(fragment: LiveStreamVIPLadderFragment, retryNo: Int) {
                    val i1 = ticket + 107
                    callIndex = i1 % 128
                    val marker = if (i1 % 2 != 0) 1 else 33
                    performSmoothScroll(fragment, retryNo)
                    if (marker == 1) {
                        throw NullPointerException()
                    }
                }

                // Builds a method name from nameTable.
                private fun decodeName(i: Int, j: Int, i1: Int, objects: Array<Any?>) {
                    // Builds a method name from nameTable. The first byte is 119 - i, and each
                    // later byte adds the next table entry to the previous value. The table
                    // position starts at j + 4 and moves forward one entry per byte.
                    var value = 119 - i
                    // The length is 1 - 3 * i1: i1 = 0 gives a one-byte name, and i1 = -1 gives
                    // four bytes.
                    val size = 1 - i1 * 3
                    val table = nameTable
                    var position = j + 4
                    val bytes = ByteArray(size)
                    var index: Int
                    if (table == null) {
                        value += size
                        index = 0
                    } else {
                        index = 0
                    }

                    while (true) {
                        val next = index + 1
                        bytes[index] = value.toByte()
                        if (next == size) {
                            // The String(byte[], hibyte) constructor with hibyte 0 maps each byte
                            // to the char with that low byte, 0..255.
                            objects[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        position++
                        value = table[position] + value
                        index = next
                    }
                }
            })
        }

        /**
         * A reply that arrives once fragment.isViewDestroyed() reports true is dropped, since the
         * views it would fill are gone.
         */
        private fun loadLadder(fragment: LiveStreamVIPLadderFragment, endpoint: String) {
            val i: Int = flowIndex + 101
            flowState = i % 128
            val i1: Int = i % 2
            if (fragment.isViewDestroyed()) {
                return
            }
            // refreshing is delegated to isRefreshing, so this clears the same pull flag that
            // updateLoading and refresh test.
            if (fragment.refreshing) {
                val i2: Int = flowState + 69
                flowIndex = i2 % 128
                val i3: Int = i2 % 2
                fragment.refreshing = false
                fragment.binding().pullRefreshLayout.setRefreshing(false)
            }
            // loading is delegated to isLoadingPrevious. Clearing it lets the next upward scroll
            // request an earlier page even if this reply fails to parse.
            fragment.loading = false
            fragment.binding().pagingUpBar.visibility = View.GONE
            // Parses the raw reply that loadPrevious received. The endpoint parameter carries that
            // reply text, not a URL.
            ApiResponse.fetchJson(
                fragment.mContext,
                endpoint,
                object : ApiResponseCallback<JSONObject> {
                    // Failures are ignored. The list stays as it was, and the flags were already
                    // cleared above.
                    override fun onFailure(
                        error: JSONObject?,
                        code: Int,
                        errorString: String?
                    ) {
                    }
    
                    override fun onSuccess(result: JSONObject?) {
                        handleResponse(result)
                    }
    
                    fun handleResponse(
                        response: JSONObject?
                    ) {
                        if (response == null) { return; }
    
                        // Remembered so that only the newly added rows are announced to the
                        // adapter.
                        val previousSize: Int = fragment.ladder.items.size
                        fragment.ladder.parse(response)
                        // Earlier entries are inserted at index 0, ahead of the current rows.
                        // Example: 50 rows before and 70 after gives countChange 20, announced as
                        // rows 0..19.
                        fragment.ladder.items.addAll(
                            0, fragment.ladder.newItems)
                        fragment.ladder.newItems.clear()
                        if (!fragment.ladder.items.isEmpty()) {
                            val countChange: Int = 
                                fragment.ladder.items.size - previousSize
                            if (countChange > 0) {
                                fragment.adapter.notifyItemRangeInserted(
                                    0, countChange)
                            }
                        }
    
                        // Only level 1 is handled here. Replies of other levels leave dragging and
                        // padding as they are.
                        if (fragment.ladder.level == 1) {
                            fragment.binding().pullRefreshLayout.setEnableDragging(true)
                            fragment.binding().recyclerView.setPadding(
                                fragment.binding().recyclerView.paddingStart, 
                                0,
                                fragment.binding().recyclerView.paddingEnd, 
                                fragment.binding()
                                    .recyclerView
                                    .paddingBottom
                            )
                            fragment.binding().pullRefreshLayout.setChildClipToPadding(
                                false
                            )
                            fragment.binding().pullRefreshLayout.setChildPadding(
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
            // Builds a string of encoded.size characters into result[0]. Each position calls four
            // reflectively resolved helpers that read and update a DecoderState, then xors the
            // encoded char with that state and the decode key fields.
            val state: DecoderState = DecoderState()
            // The prefix and charB arrays are copied, so the caller's arrays are never changed by
            // the updates below.
            val prefix_copy = CharArray(prefix.size)
            val charDoubleB: CharArray = CharArray(charB.size)
            System.arraycopy(prefix, 0, prefix_copy, 0, prefix.size)
            System.arraycopy(charB, 0, charDoubleB, 0, charB.size)
    
            // The first prefix char is xored with the mask before the loop, so the mask affects
            // every position through the state it feeds.
            prefix_copy[0] = (prefix_copy[0].code xor mask.code).toChar()
    
            // The third char of charB is offset by the low 16 bits of i. Chars wrap at 16 bits, so
            // the sum is taken modulo 65536.
            charDoubleB[2] = (charDoubleB[2].code + i.toChar().code).toChar()
            
            val x = CharArray(encoded.size)
            val xorKey: Long = -0x031cbd889fee4775L
    
            state.index = 0
            val i1: Int = decodeFlowState + 101
            decodeFlowIndex = i1 % 128
            val i2: Int = i1 % 2
            // Unlike the other decoders, this loop advances state.index itself at the bottom of
            // each pass.
            while (state.index < encoded.size) {
                val i3: Int = decodeFlowState + 97
                decodeFlowIndex = i3 % 128
                val i4: Int = i3 % 2
    
                val firstIndex: Int
                try {
                    // Methods are cached in DynamicLoader.methodCache by fixed id, so each class
                    // is loaded and each name built only on the first miss.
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
    
                // The prefix is read cyclically by state.index % 4. Example: at index 6 the char
                // at prefix_copy[2] is used.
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
    
                // The fourth helper takes the scaled prefix char and a char of charB and returns
                // the replacement char. It is stored at secondIndex below, so later positions see
                // it.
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
    
                // Both working arrays are updated at secondIndex, and prefix_copy takes the
                // state's current char. This chains each position to the ones before it.
                charDoubleB[secondIndex] = charValue
                prefix_copy[secondIndex] = state.current
                // The output char is the xor of the updated prefix char, the encoded char and
                // three values derived from decodeKeyLong, decodeKeyInt and decodeKeyChar, each
                // xored with xorKey. Only the low 16 bits survive the toChar below.
                val decodedValue: Long = (prefix_copy[secondIndex].code.toLong() xor
                    encoded[state.index].code.toLong() xor
                    (decodeKeyLong xor xorKey) xor
                    (decodeKeyInt.toLong() xor xorKey).toInt().toLong() xor
                    (decodeKeyChar.code.toLong() xor xorKey).toInt().toChar().code.toLong())
                x[state.index] = decodedValue.toInt().toChar()
                state.index++
            }
    
            // With an empty encoded array the loop never runs and the result is the empty string.
            result[0] = String(x)
        }


    // Decodes an obfuscated string into output[0], resolving its helpers through reflection.
    @JvmStatic
    private fun decryptString(cipherShort: Short, shift: Int, offset: Int, n: Int, seed: Byte, output: Array<Any?>) {
      // Builds a string into output[0] from shortTable or tableBytes. A reflective helper first
      // yields the length; when that length is positive, it reads the source backwards from a
      // computed start. Each character is the previous one plus ((source value + cipherShort) xor
      // seed), so every char depends on all the ones before it.
      val parcelizer = RemoteActionCompatParcelizer()
      val builder = StringBuilder()
      // The first helper maps offset and lengthKey to the length. A result of -1 selects the
      // table-driven path below, which replaces it.
      var intValue: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthKey
        args[0] = offset
        var method = ReflectionCache.methodCache.get(449664032)
        if (method == null) {
          val classId = 1591 - (ViewConfiguration.getEdgeSlop() shr 16)
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val target = ReflectionCache.loadClass(classId,
              ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52665).toChar(),
              1 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
          val zero: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeLookupName(zero.toShort(), (zero.toInt() or 0xb).toByte().toInt(), zero.toInt(), name)
          method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionCache.methodCache.put(449664032, method)
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      // The two sentinels 23 and 45 only carry the -1 test into useTable: 1 when the helper
      // returned -1, otherwise 0.
      val lookupState = if (intValue == -1) 23 else 45
      val useTable = if (lookupState != 23) 0 else 1
      if ((if (useTable != 0) 1 else 0) == 1) {
        var table = tableBytes
        // When tableBytes exists, each byte is passed through a reflective byte mapping into a
        // fresh array. tableBytes itself is not overwritten.
        if (table != null) {
          val length = table.size
          val decoded = ByteArray(length)
          var pos = 0
          while ((if (pos < length) 17 else 69) != 69) {
            val raw = table[pos]
            val byteValue: Byte = try {
              val args = arrayOf<Any?>(raw.toInt())
              var method = ReflectionCache.methodCache.get(1863615137)
              if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = (ReflectionCache.loadClass((if (elapsedCpuTime < 0L) -1
                    else if (elapsedCpuTime == 0L) 0 else 1) + 128,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    79 - AndroidCharacter.getMirror('0').code) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(1863615137, method)
              }
              (method as Method).invoke(null, *args) as Byte
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            decoded[pos] = byteValue
            pos++
          }
          table = decoded
        }
        // The length is read from tableBytes at a position that a helper derives from n and
        // indexKey. Both parity branches use the same position but combine the byte with lengthKey
        // differently.
        if (table != null) {
          val step = stateA + 57
          stateB = step % 128
          val computed: Int
          if (step % 2 == 0) {
            val source = tableBytes
            val indexValue = indexKey
            val position: Int = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = indexValue
              args[0] = n
              var method = ReflectionCache.methodCache.get(449664032)
              if (method == null) {
                val classId = 1590 - MotionEvent.axisFromString("")
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val target = ReflectionCache.loadClass(classId,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52665).toChar(),
                    1 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(zero.toShort(), (zero.toInt() or 0xb).toByte().toInt(), zero.toInt(), name)
                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(449664032, method)
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            computed = (source!![position] + 8690962816025307288L).toInt().toByte().toInt() %
                (lengthKey.toLong() and 0x789c80a26d512898L).toInt()
          } else {
            val source = tableBytes
            val indexValue = indexKey
            val position: Int = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = indexValue
              args[0] = n
              var method = ReflectionCache.methodCache.get(449664032)
              if (method == null) {
                val target = ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 1591,
                    (52666 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    -16777215 - Color.rgb(0, 0, 0)) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(zero.toShort(), (zero.toInt() or 0xb).toByte().toInt(), zero.toInt(), name)
                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(449664032, method)
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            computed = (source!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte().toInt() +
                (lengthKey.toLong() xor 0x789c80a26d512898L).toInt()
          }
          // Narrowing to Byte keeps the table-derived length in -128..127.
          intValue = computed.toByte().toInt()
          val next = stateB + 13
          stateA = next % 128
        } else {
          // Without tableBytes the length comes from shortTable at n plus the unmasked indexKey,
          // adjusted by the unmasked lengthKey and kept within Short range.
          intValue = ((shortTable!![n + (indexKey.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
              xor 0x789c80a26d512898L).toInt().toShort() +
              (lengthKey.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
        }
      }
      // Only a positive length produces text. Zero or negative leaves the builder empty, and
      // output[0] becomes the empty string.
      if ((if (intValue > 0) 1 else 0) != 0) {
        // The read position starts at n + length - 2 plus the unmasked indexKey, one higher on the
        // table path. It is then walked down by one per character.
        val start = n + intValue - 2 + (indexKey.toLong() xor 0x789c80a26d512898L).toInt()
        val extra: Int
        if (useTable != 0) {
          val first = stateA + 59
          stateB = first % 128
          val second = stateA + 103
          stateB = second % 128
          extra = 1
        } else {
          extra = 0
        }
        // parcelizer carries the running state: asInterface is the read position, a is the
        // previous char, and asBinder is the count.
        parcelizer.asInterface = start + extra
        val charKeyValue = charKey
        // A helper seeds the output. It receives the parcelizer, shift, charKey and the builder,
        // and returns the builder it appended to.
        val appended: Any? = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = builder
          args[2] = charKeyValue
          args[1] = shift
          args[0] = parcelizer
          var method = ReflectionCache.methodCache.get(1545653321)
          if (method == null) {
            val classId = View.MeasureSpec.getSize(0) + 160
            val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val target = ReflectionCache.loadClass(classId, key,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 34) as Class<*>
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeLookupName(zero.toShort(), (zero.toInt() or 0xc).toByte().toInt(), zero.toInt(), name)
            method = target.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Any::class.java)
            ReflectionCache.methodCache.put(1545653321, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        (appended as StringBuilder).append(parcelizer.`ICustomTabsCallback$Stub`)
        parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
        // tableBytes is unmasked by xor with the long constant into a new array. The loop below
        // reads tableBytes again and unmasks each byte inline.
        var table = tableBytes
        if (table != null) {
          val step = stateA + 123
          stateB = step % 128
          val length: Int
          val decoded: ByteArray
          if (step % 2 == 0) {
            length = table.size
            decoded = ByteArray(length)
          } else {
            length = table.size
            decoded = ByteArray(length)
          }
          var pos = 0
          while ((if (pos < length) 87 else 51) == 87) {
            val tick = stateB + 61
            stateA = tick % 128
            decoded[pos] = (table[pos].toLong() xor 0x789c80a26d512898L).toInt().toByte()
            pos++
          }
          table = decoded
        }
        // Which source the loop reads is fixed once here, so a single call never mixes the table
        // and shortTable.
        val fromTable: Int
        if ((if (table != null) 0 else 1) != 1) {
          val step = stateA + 113
          stateB = step % 128
          fromTable = if (step % 2 != 0) 1 else 0
        } else {
          val step = stateA + 115
          stateB = step % 128
          fromTable = 0
        }
        parcelizer.asBinder = 1
        // Appends chars until the count reaches the length. Example: a length of 3 adds two chars
        // after the first, each equal to the previous char plus ((raw + cipherShort) xor seed).
        while (parcelizer.asBinder < intValue) {
          if (fromTable != 0) {
            val step = stateA + 27
            stateB = step % 128
            val source = tableBytes
            val position = parcelizer.asInterface--
            val raw = (source!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte()
            parcelizer.`ICustomTabsCallback$Stub` =
                (parcelizer.a.code + ((raw + cipherShort).toByte().toInt() xor seed.toInt())).toChar()
          } else {
            val raw = (shortTable!![parcelizer.asInterface--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
            parcelizer.`ICustomTabsCallback$Stub` =
                (parcelizer.a.code + ((raw + cipherShort).toShort().toInt() xor seed.toInt())).toChar()
            val step = stateA + 17
            stateB = step % 128
          }
          builder.append(parcelizer.`ICustomTabsCallback$Stub`)
          parcelizer.a = parcelizer.`ICustomTabsCallback$Stub`
          parcelizer.asBinder++
        }
      }
      // The output is always written, even when empty, so callers can cast output[0] to String
      // without a null check.
      output[0] = builder.toString()
    }

    /**
     * Close-button handler that delegates to onBackClicked.
     */
    @JvmStatic
    fun onViewClicked(ladder: LiveStreamVIPLadderFragment, view: View?) {
      val step = slotIndex + 117
      slotTemp = step % 128
      val odd = if (step % 2 != 0) 1 else 0
      onBackClicked(ladder)
      if (odd != 0) {
        val crash = 64 / 0
      }
    }

    /**
     * Entry point that feeds a first-page reply string into updateLoading, the same path reload
     * and onRefresh use.
     */
    @JvmStatic
    fun onStringEvent(fragment: LiveStreamVIPLadderFragment, text: String) {
      val step = slotTemp + 93
      slotIndex = step % 128
      updateLoading(fragment, text)
      val next = slotTemp + 87
      slotIndex = next % 128
    }

    // Builds a method name from the offheap table into output[0].
    @JvmStatic
    private fun decodeLookupName(from: Short, to: Int, offset: Int, output: Array<Any?>) {
      // Builds a method name into output[0]. Its length is 3 * offset + 1 bytes: offset 0 gives
      // one byte, offset 1 gives four. The first byte is to + 98, and each later byte is the
      // previous one minus the next offheap entry, read from index 4 - 3 * from onward.
      val size = offset * 3 + 1
      val source = offheap
      var current = to + 98
      var sourceIndex = 3 - from * 3
      val bytes = ByteArray(size)
      val last = size - 1
      var pos: Int
      if (source == null) {
        current = -current + last
        pos = 0
      } else {
        pos = 0
      }
      while (true) {
        sourceIndex++
        bytes[pos] = current.toByte()
        val nextPos = pos + 1
        if (pos == last) {
          // ISO-8859-1 maps each byte to the char with the same value, so the name holds only
          // chars 0..255.
          output[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        current = -source[sourceIndex] + current
        pos = nextPos
      }
    }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. A null value is what isViewDestroyed
     * reports, and the binding getter throws if it is read then.
     */
    private var viewBinding: FragmentLiveStreamVipLadderBinding? = null

    /**
     * Created in onCreateView over ladder.users. Request callbacks notify it after changing
     * ladder.items.
     */
    private lateinit var adapter: LiveStreamVIPLadderAdapter
    private var isPremium = false
    /**
     * Read from the fragment arguments in onCreate (0 when absent) and sent with every ladder
     * request, directly or through liveId.
     */
    private var levelId: Int = 0
    /**
     * Top padding in pixels for ladders whose level is not 1, set from 45 dp in onCreateView.
     */
    private var cardWidth: Int = 0

    private lateinit var layoutManager: BaseLinearLayoutManager

    private var streamTitle: String = ""
    /**
     * A single ladder model that lives as long as the fragment, so its items survive view
     * re-creation while the adapter is rebuilt.
     */
    private val ladder = LiveStreamVIPLadder()

    private val ladderLimit = 150

    /**
     * Direction values sent by loadPrevious and loadMore through the previousDirection and
     * nextDirection getters.
     */
    private val argKey: String
    private val titleKey: String

    /**
     * Runs at construction, before onCreate, so argKey and titleKey are set before any request can
     * read them. The third string built here becomes the fragment tag.
     */
    init {
        // Each decoded string is written into the single-element output array.
        val argKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            (40573 - Color.blue(0)).toChar(), charArrayOf(), charArrayOf(),
            ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), argKeyOut
        )
        argKey = (argKeyOut[0] as String).intern()

        val titleKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            (1873 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), charArrayOf(), charArrayOf(),
            SystemClock.uptimeMillis().compareTo(0L) - 30486550, charArrayOf(), titleKeyOut
        )
        titleKey = (titleKeyOut[0] as String).intern()

        val bindingKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(), charArrayOf(), charArrayOf(),
            Color.green(0), charArrayOf(), bindingKeyOut
        )
        setFragmentTag((bindingKeyOut[0] as String).intern())
    }

    private var isLoading = false
    /**
     * The pull flag. isPullRefresh and refreshing delegate to it, so a write through any of the
     * three names is seen by all.
     */
    private var isRefreshing = false
    /**
     * True until the list first settles with the session user's row in range. The scroll listener
     * reads it through shouldShowEmpty and clears it through setEnabled.
     */
    private var isFirstPage = true
    /**
     * Paging cursor sent with loadMore and loadPrevious. resetPaging empties it before each
     * first-page load.
     */
    private var cursor = ""

    private var lastPosition = 0
    private var isScrolling = false
    private var retryCount = 0
    private var isEmptyState = false
    private var hasShownDialog = false

    /**
     * Bound to the main looper so the delayed first-time dialog runs on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Guard for first-page requests. refresh and onRefresh set it, updateLoading and refresh's
     * reply clear it, and the go-to buttons ignore taps while it is set.
     */
    private var isRequesting = false
    private var isPaused = false
    private var scrollPosition = 0
    private var lastScrollPosition = 0
    private var hasPendingLoad = false
    /**
     * Decides in reloadLadder whether a retry reruns the full first load or a plain refresh.
     */
    private var isFirstOpen = true

	private var progressVisible = true
	/**
	 * apiId and queryText are sent only by reload's request.
	 */
	private var apiId = 0

	private var queryText = ""
    private var isRequestBlocked = false
    private var isInitialized = false
    private var listOffset = 0
    private var lastQuery: String = ""
    private var isFirstLoad = true
    private var isLoadingMore = false
    private var isDataLoaded = false
    /**
     * Reads and writes go to isRefreshing, so refresh and loadMore clearing this also clears the
     * flag that updateLoading and onRefresh test.
     */
    private var isPullRefresh by this::isRefreshing
    private var isLoadingPrevious = false
    /**
     * The level id under the name the paging and refresh requests use.
     */
    private val liveId get() = levelId
    /**
     * Exposes argKey as the direction value for loading earlier entries.
     */
    private val previousDirection get() = argKey
    private val nextDirection get() = titleKey
    private var loadPending: Boolean = false
    /**
     * A second alias of isRefreshing, used by loadLadder.
     */
    private var refreshing: Boolean by this::isRefreshing
    /**
     * Delegates to isLoadingPrevious, so loadLadder clearing it re-arms loadPrevious.
     */
    private var loading by this::isLoadingPrevious
    private var pending: Boolean = false
  private var isReady = false


    /**
     * Reads the title and level from the arguments, records a visit in ControlCenter, and loads
     * the premium flag. The argument, visit and preference keys are all built at run time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val startSeed = branchSeed + 89
        branchState = startSeed % 128
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            val argSeed = branchState + 85
            branchSeed = argSeed % 128

            val length = PointF.length(0.0f, 0.0f)
            val titleArgOut = arrayOfNulls<Any>(1)
            decryptString(
                View.resolveSize(0, 0).toShort(),
                1353314684 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 63,
                799138625 - KeyEvent.keyCodeFromString(""),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toByte(),
                titleArgOut
            )
            // A missing title argument leaves streamTitle as the empty string.
            streamTitle = arguments.getString((titleArgOut[0] as String).intern(), "")

            val levelArgOut = arrayOfNulls<Any>(1)
            decryptString(
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                1353314711 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                -60 - Color.red(0),
                799138627 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                KeyEvent.getDeadChar(0, 0).toByte(),
                levelArgOut
            )
            // A missing level argument gives 0, which is then sent with every request.
            levelId = arguments.getInt((levelArgOut[0] as String).intern(), 0)
        }

        val center = ControlCenter.getInstance()
        val centerKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            View.MeasureSpec.getMode(0).toChar(), charArrayOf(), charArrayOf(),
            ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), centerKeyOut
        )
        // Marks this screen in ControlCenter under a key built at run time.
        center.touch((centerKeyOut[0] as String).intern())

        val manager = PreferencesManager.getInstance()
        val flagKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.getCapsMode("", 0, 0).toShort(),
            1353314690 + TextUtils.indexOf("", '0', 0, 0),
            (KeyEvent.getMaxKeyCode() shr 16) - 52,
            799138628 - TextUtils.indexOf("", '0', 0),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            flagKeyOut
        )
        // The stored flag later decides, through hasPendingLoad, whether the first-time dialog is
        // scheduled.
        isPremium = manager.getFlag((flagKeyOut[0] as String).intern())

        val endSeed = branchSeed + 49
        branchState = endSeed % 128
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and dropped in onDestroyView. All view access between those
        // two points goes through the binding getter.
        viewBinding = FragmentLiveStreamVipLadderBinding.inflate(inflater, container, false)

        layoutManager = BaseLinearLayoutManager(mContext)
        layoutManager.useCenterMode()

        // Converted once per view creation; it is used as top padding for ladders whose level is
        // not 1.
        cardWidth = Utilities.dpToPx(mContext, 45f)

        val levels = ladder.users
        // The adapter is given ladder.users, while the request callbacks change ladder.items
        // before notifying it.
        adapter = LiveStreamVIPLadderAdapter(mContext, levels)

        binding().apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Turning nested scrolling off keeps scroll gestures in the list instead of passing
            // them to a scrolling parent.
            recyclerView.isNestedScrollingEnabled = false

            // Pull-to-refresh starts disabled; only a reply whose ladder level is 1 turns it on.
            pullRefreshLayout.setEnableDragging(false)
        }

        return binding().root
    }

    /**
     * Starts the first load and then wires the listeners. Because the request is asynchronous, its
     * reply arrives after setupAppBar has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val step = flowState + 65
        flowSeed = step % 128
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupAppBar()
        val end = flowState + 81
        flowSeed = end % 128
        if (end % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

	/**
	 * On return to the screen, a refresh is triggered only when ControlCenter reports that one is
	 * needed. The visit is recorded first.
	 */
	override fun onResume() {
	    val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 91
	    LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	    val parity = step % 2
		super.onResume()

		// needsRefresh gates the reload, so a plain resume keeps the current list and scroll
		// position.
		if (ControlCenter.getInstance().needsRefresh()) {
			val innerStep = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 61
		    LiveStreamVIPLadderFragment.Companion.previousSequence = innerStep % 128
		    val center = ControlCenter.getInstance()
		    val decoded = arrayOfNulls<Any>(1)
		    if (innerStep % 2 != 0) {
		        decryptString((49418 - TextUtils.getTrimmedLength("")).toChar(), charArrayOf(), charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), decoded)
		    } else {
		        decryptString((49418 % TextUtils.getTrimmedLength("")).toChar(), charArrayOf(), charArrayOf(), View.MeasureSpec.makeMeasureSpec(1, 1), charArrayOf(), decoded)
		    }
		    center.touch((decoded[0] as String).intern())
		    refresh()
		}
	}

	/**
	 * Does the same check as onResume when the fragment becomes visible again. Hiding it does
	 * nothing beyond the superclass call.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
	    val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 105
	    LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	    val parity = step % 2
		super.onHiddenChanged(hidden)

		if (parity == 0) {
		    val length = (null as Array<Any?>?)!!.size
		}
		// Only the transition to visible can trigger a refresh.
		if (hidden) {
		    return
		}

		if (ControlCenter.getInstance().needsRefresh()) {
			val innerStep = LiveStreamVIPLadderFragment.Companion.previousSequence + 45
		    LiveStreamVIPLadderFragment.Companion.sequenceIndex = innerStep % 128
		    val center = ControlCenter.getInstance()
		    val decoded = arrayOfNulls<Any>(1)
		    if (innerStep % 2 != 0) {
		        decryptString((TextUtils.getOffsetAfter("", 0) + 49418).toChar(), charArrayOf(), charArrayOf(), Color.green(0), charArrayOf(), decoded)
		    } else {
		        decryptString((TextUtils.getOffsetAfter("", 0) + 49418).toChar(), charArrayOf(), charArrayOf(), Color.green(0), charArrayOf(), decoded)
		    }
		    center.touch((decoded[0] as String).intern())
		    refresh()
		}
	}

	/**
	 * Handles the result of the PrivacyActivity started from the first-time dialog with request
	 * code 500. An OK result with data updates one adapter item.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 500) {
			val step = LiveStreamVIPLadderFragment.Companion.previousSequence + 7
			LiveStreamVIPLadderFragment.Companion.sequenceIndex = step % 128
			if (step % 2 != 0) {
			    val quotient = 74 / 0
			}
			if (resultCode == Activity.RESULT_OK && data != null) {
				val innerStep = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 99
				LiveStreamVIPLadderFragment.Companion.previousSequence = innerStep % 128
			    val parity = innerStep % 2
				val ladderAdapter = adapter

				val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
				val minVolume = AudioTrack.getMinVolume()
				val booleanKey = arrayOfNulls<Any>(1)
				decryptString(
						((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort(),
						1353314726 - (ViewConfiguration.getScrollBarSize() shr 8),
						(if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 44,
						799138605 + Color.argb(0, 0, 0, 0),
						(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte(),
						booleanKey
				)
				// A missing boolean extra reads as false.
				val booleanExtra = data.getBooleanExtra((booleanKey[0] as String).intern(), false)

				val elapsedRealtime = SystemClock.elapsedRealtime()
				val intKey = arrayOfNulls<Any>(1)
				decryptString((1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(), charArrayOf(), charArrayOf(), Color.blue(0), charArrayOf(), intKey)
				// A missing int extra reads as -1, which adapter.updateItem receives as is.
				ladderAdapter.updateItem(booleanExtra, data.getIntExtra((intKey[0] as String).intern(), -1))
			}
		}

	    val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 71
	    LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	    if (step % 2 == 0) {
	        (null as Any?)!!.hashCode()
	    }
	}

	/**
	 * First-page load that shows the progress view. Its reply goes through updateLoading like a
	 * pull refresh.
	 */
	private fun reload() {
		progressVisible = true

		// Cleared first so that a paging reply arriving during the reload cannot be mistaken for a
		// pending request, and the cursor starts empty.
		resetPaging()
		requireBinding().layoutProgressBinding.root.visibility = View.VISIBLE

	    val fragment = this

	    // Unlike refresh, this request sends apiId and queryText, and it does not set
	    // isRequesting.
	    CloverAPI(mContext).fetchVipLadder(apiId, "", queryText, levelId, "") { response ->
	        val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 97
	        LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	        if (step % 2 == 0) {
	            updateLoading(fragment, response)
	            (null as Any?)!!.hashCode()
	        } else {
	            updateLoading(fragment, response)
	        }
	    }

	    val step = LiveStreamVIPLadderFragment.Companion.previousSequence + 63
	    LiveStreamVIPLadderFragment.Companion.sequenceIndex = step % 128
	    val parity = step % 2
	}

    /**
     * Wires the close, retry, go-to-top, go-to-me, pull-to-refresh and paging handlers. It must
     * run after onCreateView, since every binding access here needs a live view.
     */
    private fun setListeners() {
        val fragment = this

        // Back navigation through onViewClicked.
        binding.closeButton.setOnClickListener {
            onViewClicked(this, it)
        }

        // Retry after an error, through reloadLadder.
        binding.layoutErrorBinding.root.setOnClickListener {
            reloadLadder(this)
        }
        // Ignores taps while a first-page request runs, while the activity is going away, or while
        // the fragment is hidden or detached.
        binding.viewGoToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (isBusy(t = fragment) || isFinishing(t = this@LiveStreamVIPLadderFragment) || isHidden(t = this@LiveStreamVIPLadderFragment) || isDetached(t = this@LiveStreamVIPLadderFragment)) return

                // Any scroll state other than 0 (idle) means the list is moving, so the tap is
                // dropped instead of fighting the scroll.
                if (getBinding(t = this@LiveStreamVIPLadderFragment).recyclerView.scrollState != 0) return

                getBinding(t = this@LiveStreamVIPLadderFragment).recyclerView.stopScroll()
                resetScroll(t = this@LiveStreamVIPLadderFragment)
            }

        })

        binding.tvGoToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (isBusy(t = fragment) || isFinishing(t = this@LiveStreamVIPLadderFragment) || isHidden(t = this@LiveStreamVIPLadderFragment) || isDetached(t = this@LiveStreamVIPLadderFragment)) return

                if (getBinding(t = fragment).recyclerView.scrollState != 0) return

                getBinding(t = this@LiveStreamVIPLadderFragment).recyclerView.stopScroll()
                resetScroll(t = fragment)
            }

        })

        // Scrolls to the session user's row, choosing between a smooth scroll and a jump followed
        // by a smooth scroll, based on the distance from the first fully visible row.
        binding.viewGoToMe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (isBusy(t = fragment) || isFinishing(t = this@LiveStreamVIPLadderFragment) || isHidden(t = this@LiveStreamVIPLadderFragment) || isDetached(t = this@LiveStreamVIPLadderFragment)) return

                if (getBinding(t = fragment).recyclerView.scrollState != 0) return

                getBinding(t = fragment).recyclerView.stopScroll()

                // Worked distances with first = 10. i = 100 gives 90 > 30, so the list jumps to 70
                // and animates to 100. i = 25 gives 15, a smooth scroll alone. With first = 200
                // and i = 150 the distance is -50, so it jumps to 180 and animates up.
                val i = getLadder(t = fragment).indexOfSessionUser()
                if (i >= 0) {
                    val layoutManager = getLayoutManager(t = fragment)
                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (i - first > 30) {
                        getBinding(t = fragment).recyclerView.post {
                            getBinding(t = fragment).recyclerView.scrollToPosition(i - 30)
                            getBinding(t = fragment).recyclerView.smoothScrollToPosition(i)
                        }
                    } else if (i - first >= -30) {
                        getBinding(t = fragment).recyclerView.post {
                            getBinding(t = fragment).recyclerView.smoothScrollToPosition(i)
                        }
                    } else if (i - first < -30) {
                        getBinding(t = fragment).recyclerView.post {
                            getBinding(t = fragment).recyclerView.scrollToPosition(i + 30)
                            getBinding(t = fragment).recyclerView.smoothScrollToPosition(i)
                        }
                    }
                } else {
                    // If the user is not on the ladder, the list goes to the top and the first
                    // page is fetched again.
                    getBinding(t = fragment).recyclerView.scrollToPosition(0)
                    resetScroll(t = fragment)
                }
            }

        })

        // Refresh
        binding.pullRefreshLayout.setOnRefreshListener { onRefresh(fragment) }

        // Pagination
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            // cipherSeed is both xored into the key that the decode function below passes to
            // ICustomTabsCallback and passed to each per-char helper.
            private val nameBytes = byteArrayOf()
            private val cipherSeed = -4622899578456227759L

            // When scrolling stops, the blocker is removed and, once, the first-time dialog may be
            // scheduled.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // While isFirstPage is true, every idle state hides viewBlocker again.
                    if (shouldShowEmpty(t = fragment))
                        getBinding(t = fragment).viewBlocker.visibility =
                            View.GONE
                    // The dialog needs a non-empty ladder, the session user on it, and that user's
                    // isPointsInRange set. indexOfSessionUser is checked >= 0 before it is used as
                    // an index.
                    if (shouldShowEmpty(t = fragment) && getLadder(t = fragment).users
                            .isNotEmpty() && getLadder(t = fragment).indexOfSessionUser() >= 0 && getLadder(
                            t = fragment
                        ).users[getLadder(t = fragment).indexOfSessionUser()].isPointsInRange
                    ) {
                        // Clears isFirstPage, so this branch and the blocker hiding above run at
                        // most once per fragment instance.
                        setEnabled(t = fragment, enabled = false)

                        // Only when the preference read in onCreate was set is the dialog posted,
                        // after 500 ms.
                        if (hasPendingLoad(t = fragment))
                            getHandler(t = fragment).postDelayed({
                                showFirstTimeDialog(fragment)
                            }, 500)
                    }
                }
            }

            // Shows the first-time VIP dialog. The Settings button opens PrivacyActivity for a
            // result.
            private fun showFirstTimeDialog(owner: LiveStreamVIPLadderFragment) {
                // The dialog is posted with a delay, so the view may be gone by the time it runs;
                // then nothing is shown.
                if (owner.isViewDestroyed()) return

                // Stores false under a key built at run time, and applies it, before the dialog
                // appears.
                PreferencesManager.getInstance()
                    .put(decode(charArrayOf(), -1 - Process.getGidForName("")), false)
                    .apply()
                val dialogs = GlobalDialogs.getInstance()
                val context: Context = getHostContext(t = owner)
                val title = owner.getString(R.string.live_stream_vip_ladder_first_time_vip_title)
                val content = owner.getString(R.string.live_stream_vip_ladder_first_time_vip_content)
                val settingsText = owner.getString(R.string.btn_settings)
                val onSettings = object : DialogInterface.OnClickListener {

                    private val nameBytes = byteArrayOf()
                    private val nameSeed = 5
                    private val keyTable = intArrayOf()

                    // Dismisses the dialog, then starts PrivacyActivity with two string-keyed
                    // extras. One carries the session user's row index.
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        p0?.dismiss()
                        val intent = Intent(getHostContext(t = owner), PrivacyActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra(
                                decode(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 9),
                                decode(intArrayOf(), View.resolveSize(0, 0) + 24)
                            )
                            .putExtra(
                                decode(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 8),
                                getLadder(t = owner).indexOfSessionUser()
                            )
                        // Request code 500 is the one onActivityResult matches.
                        owner.startActivityForResult(intent, 500)
                    }

                    // Decodes an obfuscated string with a 16-round block cipher.
                    private fun decode(data: IntArray, length: Int): String {
                        // Decodes data as pairs of Ints. Each pair is a 64-bit block of two 32-bit
                        // halves, run through 16 rounds that xor the left half with a round key
                        // and replace it from a reflectively resolved round helper. The halves are
                        // then swapped and xored with round keys 16 and 17, and the block is
                        // written out as four chars.
                        val state = BlockState()
                        val block = CharArray(4)
                        val out = CharArray(data.size * 2)

                        // Key material is derived by passing each keyTable entry through the same
                        // cached helper (id 343352785). The roundKeys copy is what the rounds use.
                        val expanded = IntArray(keyTable.size)
                        for (index in keyTable.indices) {
                            expanded[index] = try {
                                var method = RuntimeLoader.methodCache[343352785]
                                if (method == null) {
                                    method = (RuntimeLoader.loadClass(
                                        1634 - ((Process.getThreadPriority(0) + 20) shr 6),
                                        (ExpandableListView.getPackedPositionType(0L) + 60460).toChar(),
                                        64 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    RuntimeLoader.methodCache[343352785] = method
                                }
                                (method as Method).invoke(null, keyTable[index]) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val length1 = expanded.size
                        val roundKeys = IntArray(length1)

                        val source = IntArray(keyTable.size)
                        for (index in keyTable.indices) {
                            source[index] = try {
                                var method = RuntimeLoader.methodCache[343352785]
                                if (method == null) {
                                    val first = 1634 - Color.green(0)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    method = (RuntimeLoader.loadClass(
                                        first,
                                        (60461 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                        64 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    RuntimeLoader.methodCache[343352785] = method
                                }
                                (method as Method).invoke(null, keyTable[index]) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        System.arraycopy(source, 0, roundKeys, 0, length1)
                        state.index = 0

                        // The block index lives in state.index. The loop body never increments it;
                        // the helper called at the end of each block moves it.
                        while (state.index < data.size) {
                            block[0] = (data[state.index] shr 16).toChar()
                            block[1] = data[state.index].toChar()
                            block[2] = (data[state.index + 1] shr 16).toChar()
                            block[3] = data[state.index + 1].toChar()
                            // Each half packs two 16-bit chars, high char first. Example: chars
                            // 0x0001 and 0x0002 give 0x00010002.
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            BlockState.prepareKeys(roundKeys)
                            // Each round xors left with a key, mixes it, and gets the new right
                            // half from the helper. The old right half becomes the new left.
                            for (round in 0 until 16) {
                                state.left = state.left xor roundKeys[round]
                                val mixed = BlockState.roundFunction(state.left)
                                val next = try {
                                    var method = RuntimeLoader.methodCache[172641193]
                                    if (method == null) {
                                        val loaded = RuntimeLoader.loadClass(
                                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 632,
                                            (3788 - TextUtils.getTrimmedLength("")).toChar(),
                                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 44
                                        ) as Class<*>
                                        val seed = (nameSeed - 5).toByte()
                                        method = loaded.getMethod(
                                            methodName(seed.toShort(), seed, seed.toInt()),
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                        )
                                        RuntimeLoader.methodCache[172641193] = method
                                    }
                                    (method as Method).invoke(null, state, mixed, state, state) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                state.left = state.right
                                state.right = next
                            }
                            // The last swap undoes the one from the final round before keys 16 and
                            // 17 are applied, which is why roundKeys needs at least 18 entries.
                            val swap = state.left
                            state.left = state.right
                            state.right = swap
                            state.right = state.right xor roundKeys[16]
                            state.left = state.left xor roundKeys[17]
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            BlockState.prepareKeys(roundKeys)
                            // Each block fills four consecutive output chars, starting at twice
                            // the block index.
                            out[state.index * 2] = block[0]
                            out[state.index * 2 + 1] = block[1]
                            out[state.index * 2 + 2] = block[2]
                            out[state.index * 2 + 3] = block[3]
                            try {
                                var method = RuntimeLoader.methodCache[-1149249803]
                                if (method == null) {
                                    val loaded = RuntimeLoader.loadClass(
                                        1346 - (Process.myTid() shr 22),
                                        (TextUtils.lastIndexOf("", '0') + 52503).toChar(),
                                        43 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                    ) as Class<*>
                                    val seed = (nameSeed - 5).toByte()
                                    method = loaded.getMethod(
                                        methodName(seed.toShort(), seed, (seed + 1).toByte().toInt()),
                                        Any::class.java, Any::class.java
                                    )
                                    RuntimeLoader.methodCache[-1149249803] = method
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Only the first length chars are returned, so padding in the last block
                        // is dropped.
                        return String(out, 0, length)
                    }

                    // Builds a reflective method name from the seed bytes.
                    private fun methodName(count: Short, offset: Byte, base: Int): String {
                        // Builds a name whose length is 2 * count + 1. The first byte is 3 * base
                        // + 103, and each later byte is the previous one minus the next nameBytes
                        // entry, read from index 4 - 3 * offset.
                        var current = base * 3 + 103
                        val size = count * 2 + 1
                        var position = 4 - offset * 3
                        val result = ByteArray(size)
                        var filled = 0
                        result[filled++] = current.toByte()
                        if (filled != size) {
                            var delta = nameBytes[position].toInt()
                            while (true) {
                                position++
                                current -= delta
                                result[filled++] = current.toByte()
                                if (filled == size) break
                                delta = nameBytes[position].toInt()
                            }
                        }
                        return String(result, Charsets.ISO_8859_1)
                    }
                }
                val okText = owner.getString(R.string.btn_ok)
                // The dialog offers Settings, which runs onSettings, and OK, which has no listener
                // of its own.
                dialogs.showDialog(context, title, content, settingsText, onSettings, okText)
            }

            // Pages when the list reaches either end. Reaching the bottom loads the next page, and
            // reaching the top loads earlier entries unless pull-to-refresh owns that gesture.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (isHidden(t = fragment) || isDetached(t = fragment)) return

                // canScrollVertically(dy) being false while dy > 0 means the last row is fully
                // shown.
                if (dy > 0 && !recyclerView.canScrollVertically(dy)) {

                    // Next pages are requested only while the ladder reports score 1.
                    if (getLadder(t = fragment).score != 1) return

                    val listSize = getLadder(t = fragment).users.size
                    if (listSize <= 0) return

                    // The last user's id is sent as the anchor for the next page, together with
                    // cursor and nextDirection.
                    val item = getLadder(t = fragment).users[listSize - 1]
                    fragment.loadMore(item.getUserId())
                } else if (dy < 0 && !recyclerView.canScrollVertically(dy)) {
                    // At the top, an enabled pull-to-refresh handles the gesture, so no earlier
                    // page is requested.
                    if (getBinding(t = fragment).pullRefreshLayout.isDragEnabled()) return

                    getBinding(t = fragment).pullRefreshLayout.isRefreshing = false
                    // The first user's id anchors the request for earlier entries. loadLadder
                    // inserts them above it.
                    val item = getLadder(t = fragment).users[0]
                    fragment.loadPrevious(item.getUserId())
                }
            }

            // Decodes an obfuscated string.
            private fun decode(data: CharArray, length: Int): String {
                // Decodes data into a string. ICustomTabsCallback expands it with a key derived
                // from cipherSeed. Every char from index 4 on is replaced by a helper result
                // computed from that char, one of the first four chars and its position, and the
                // first four are dropped from the result.
                val parcelizer = AudioAttributesImplApi21Parcelizer()
                val chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(
                    cipherSeed xor 0x440c0a7f3e4f22c7L, data, length
                )
                // The loop index lives in parcelizer.ICustomTabsCallback, starts at 4 and is moved
                // on only by the helper called at the end of each pass.
                parcelizer.ICustomTabsCallback = 4
                while (parcelizer.ICustomTabsCallback < chars.size) {
                    parcelizer.a = parcelizer.ICustomTabsCallback - 4
                    val index = parcelizer.ICustomTabsCallback
                    // Mixing uses chars[index % 4]. Example: index 9 pairs with chars[1].
                    val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                    val offset = parcelizer.a.toLong()
                    val seed = cipherSeed
                    chars[index] = try {
                        var method = RuntimeLoader.methodCache[-1889512434]
                        if (method == null) {
                            val loaded = RuntimeLoader.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 1260,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 8619).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
                            ) as Class<*>
                            val first = (nameBytes[1] + 1).toByte()
                            method = loaded.getMethod(
                                methodName(first.toInt(), first.toShort(), first.toInt()),
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                            )
                            RuntimeLoader.methodCache[-1889512434] = method
                        }
                        (method as Method).invoke(null, mixed, offset, seed) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method = RuntimeLoader.methodCache[2100891592]
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16778019
                            val second = Color.blue(0).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val loaded = RuntimeLoader.loadClass(
                                first,
                                second,
                                41 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            ) as Class<*>
                            val start = (-nameBytes[1]).toByte()
                            val next = (start - 1).toByte()
                            method = loaded.getMethod(
                                methodName(start.toInt(), next.toShort(), next.toInt()),
                                Any::class.java, Any::class.java
                            )
                            RuntimeLoader.methodCache[2100891592] = method
                        }
                        (method as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The four leading chars are only mixing input and are not returned.
                return String(chars, 4, chars.size - 4)
            }

            // Builds a reflective method name from the seed bytes.
            private fun methodName(first: Int, count: Short, offset: Int): String {
                // Builds a name of 1 - 3 * count bytes. The first byte is 116 - 4 * first, and
                // each later byte subtracts the next nameBytes entry, read from index 4 - 2 *
                // offset.
                val size = 1 - count * 3
                var current = 116 - first * 4
                var position = 4 - offset * 2
                val result = ByteArray(size)
                var filled = 0
                while (true) {
                    result[filled] = current.toByte()
                    if (++filled == size) return String(result, Charsets.ISO_8859_1)
                    current -= nameBytes[position].toInt()
                    position++
                }
            }
        })

        // Unlike the other go-to-top controls, this one runs refresh with no busy or scroll-state
        // check. refresh still drops it if a request is in flight.
        binding.viewGoToTopOption1.setOnClickListener { view ->
            resetScroll(t = fragment)
        }
    }

    /**
     * Reloads the first page without showing the progress view. The list scrolls to the top and
     * paging is reset before the request goes out.
     */
    private fun refresh() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // Scrolling to row 0 first means the rebuilt list is shown from its start.
        binding.recyclerView.scrollToPosition(0)
        resetPaging()
        // Sends no anchor and no direction, with liveId as the level. The reply callback runs on
        // whatever thread CloverAPI uses for its callbacks.
        CloverAPI(mContext).getVipLadder(0, "", "", liveId, "") { response ->
            if (isViewDestroyed()) {
                // A reply for a destroyed view is dropped before any binding access. isRequesting
                // then stays set.
                return@getVipLadder
            }
            isRequesting = false
            // isPullRefresh is isRefreshing, so this also stops a spinner started by onRefresh.
            if (isPullRefresh) {
                isPullRefresh = false
                binding.pullRefreshLayout.setRefreshing(false)
            }
            ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    // The list is cleared before the null check, as in handleJson, so a null reply
                    // leaves it empty.
                    ladder.items.clear()
                    hideProgress()
                    if (data == null) {
                        return
                    }
                    ladder.parse(data)
                    ladder.items.addAll(ladder.newItems)
                    ladder.newItems.clear()
                    adapter.notifyDataSetChanged()
                    if (ladder.level == 1) {
                        // Move the list's top padding out of the way and apply the padding to the refresh layout's child instead
                        binding.pullRefreshLayout.setEnableDragging(true)
                        binding.recyclerView.setPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                        binding.pullRefreshLayout.setChildClipToPadding(false)
                        binding.pullRefreshLayout.setChildPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                    }
                }

                override fun onError(data: JSONObject?, code: Int, message: String?) {
                    // Shows the error layout and an error dialog. The current list stays in
                    // ladder.items.
                    showEmptyState()
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showError(mContext, code, message, true)
                }
            })
        }
    }

    /**
     * Appends the next page. isLoadingMore blocks repeat triggers from onScrolled until the reply
     * comes back.
     */
    private fun loadMore(type: String) {
        if (isLoadingMore) {
            return
        }
        isLoadingMore = true
        binding.pagingDownBar.visibility = View.VISIBLE
        // type is the last user's id. It is sent with the cursor, the level and nextDirection.
        CloverAPI(mContext).getVipLadder(0, type, cursor, liveId, nextDirection) { response ->
            if (isViewDestroyed()) {
                return@getVipLadder
            }
            if (isPullRefresh) {
                isPullRefresh = false
                binding.pullRefreshLayout.setRefreshing(false)
            }
            // Cleared as soon as any reply for a live view arrives, success or error, so the next
            // bottom-reach can request again.
            isLoadingMore = false
            binding.pagingDownBar.visibility = View.GONE
            ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    if (data == null) {
                        return
                    }
                    val previousSize = ladder.items.size
                    ladder.parse(data)
                    ladder.items.addAll(ladder.newItems)
                    ladder.newItems.clear()
                    if (ladder.items.isNotEmpty()) {
                        // New rows were added at the end. Example: 50 before and 70 after
                        // announces 20 rows starting at position 50.
                        val insertedCount = ladder.items.size - previousSize
                        if (insertedCount > 0) {
                            adapter.notifyItemRangeInserted(previousSize, insertedCount)
                        }
                    }
                    if (ladder.level == 1) {
                        // Move the list's top padding out of the way and apply the padding to the refresh layout's child instead
                        binding.pullRefreshLayout.setEnableDragging(true)
                        binding.recyclerView.setPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                        binding.pullRefreshLayout.setChildClipToPadding(false)
                        binding.pullRefreshLayout.setChildPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                    }
                }

                // Paging errors are ignored. The bar was already hidden and the flag cleared.
                override fun onError(data: JSONObject?, code: Int, message: String?) {}
            })
        }
    }

    /**
     * Requests the entries above the first row. isLoadingPrevious stays set until loadLadder
     * clears it through the loading alias.
     */
    private fun loadPrevious(type: String) {
        if (isLoadingPrevious) {
            return
        }
        isLoadingPrevious = true
        binding.pagingUpBar.visibility = View.VISIBLE
        // The reply text goes to loadLadder, which checks for a destroyed view, hides the up bar
        // and inserts the parsed rows at index 0.
        CloverAPI(mContext)
            .getVipLadder(0, type, cursor, liveId, previousDirection) { response ->
                loadLadder(this, response)
            }
    }

    /**
     * The binding is dropped after the superclass call, so isViewDestroyed reports true for any
     * reply that arrives later.
     */
    override fun onDestroyView() {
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
     * Hides the progress view. It also sets the error layout's visibility, so a caller that wants
     * the error shown must set it after this call, as showEmptyState does.
     */
    private fun hideProgress() {
        val i: Int = flowIndex + 105
        flowState = i % 128
        var i2 = 1
        if (i % 2 == 0) {
            binding().layoutErrorBinding.root.visibility = View.GONE
            i2 = View.GONE
        } else {
            binding().layoutErrorBinding.root.visibility = 21
        }
        binding().layoutProgressBinding.root.visibility = i2
        val i4: Int = flowState + 51
        flowIndex = i4 % 128
        val i6: Int = i4 % 2
    }

    /**
     * The order matters: hideProgress changes the error layout, and only the assignment after it
     * leaves the error layout visible.
     */
    private fun showEmptyState() {
        val i: Int = flowIndex + 37
        flowState = i % 128
        val i2: Int = i % 2
        hideProgress()
        binding().layoutErrorBinding.root.visibility = View.VISIBLE
        val i3: Int = flowIndex + 59
        flowState = i3 % 128
        val i4: Int = i3 % 2
    }

    /**
     * Calls hideProgress first, then sets the progress view's visibility itself, so that last
     * assignment decides it.
     */
    private fun refreshVisibility() {
        val i: Int = flowIndex + 85
        flowState = i % 128
        if (i % 2 != 0) {
            hideProgress()
            binding().layoutProgressBinding.root.visibility = 1
        } else {
            hideProgress()
            binding().layoutProgressBinding.root.visibility = View.VISIBLE
        }
        val i2: Int = flowState + 61
        flowIndex = i2 % 128
        val i3: Int = i2 % 2
    }

    /**
     * Throws NullPointerException while viewBinding is null, so code reached after onDestroyView
     * must check isViewDestroyed first.
     */
    private val binding: FragmentLiveStreamVipLadderBinding
        get() = viewBinding!!

    /**
     * binding() and requireBinding() are plain aliases of the binding getter and throw in the same
     * case.
     */
    private fun binding() = binding

    private fun requireBinding() = binding

    // The view is gone (onDestroyView cleared the binding), so a late reply has nothing to fill.
    private fun isViewDestroyed() = viewBinding == null

    // The first load, with the progress view shown; a retry before any list came back runs it again.
    private fun initViews() = reload()

    /**
     * Wires setListeners and the FAQ button. It runs from onViewCreated, after the first load has
     * been started.
     */
    private fun setupAppBar() {
        setListeners()
        binding.tvFaq.setOnClickListener { showInfoMessage(this) }
    }

    // A first page starts over: no page request stays pending and the cursor is empty.
    private fun resetPaging() {
        isLoadingMore = false
        isLoadingPrevious = false
        cursor = ""
    }

    // Going to the top reloads the first page, since the list may start in the middle of the ladder.
    private fun resetScroll(t: LiveStreamVIPLadderFragment) = t.refresh()

    // The fragment state that the listeners of setListeners() read.
    private fun getBinding(t: LiveStreamVIPLadderFragment) = t.binding

    private fun getLadder(t: LiveStreamVIPLadderFragment) = t.ladder

    private fun getLayoutManager(t: LiveStreamVIPLadderFragment) = t.layoutManager

    private fun getHandler(t: LiveStreamVIPLadderFragment) = t.handler

    private fun getHostContext(t: LiveStreamVIPLadderFragment): Context = t.mContext

    /**
     * Reports isRequesting, so the go-to buttons ignore taps while a first-page request is in
     * flight.
     */
    private fun isBusy(t: LiveStreamVIPLadderFragment) = t.isRequesting

    private fun isFinishing(t: LiveStreamVIPLadderFragment) = t.isActivityGone()

    private fun isHidden(t: LiveStreamVIPLadderFragment) = t.isHidden

    private fun isDetached(t: LiveStreamVIPLadderFragment) = t.isDetached

    // True until the list first comes to rest after a load (the blocker is still up).
    private fun shouldShowEmpty(t: LiveStreamVIPLadderFragment) = t.isFirstPage

    /**
     * Writes isFirstPage. Passing false stops both the blocker hiding and the dialog scheduling in
     * onScrollStateChanged.
     */
    private fun setEnabled(t: LiveStreamVIPLadderFragment, enabled: Boolean) {
        t.isFirstPage = enabled
    }

    // The first-time VIP dialog is still due (the flag read in onCreate).
    private fun hasPendingLoad(t: LiveStreamVIPLadderFragment) = t.isPremium
}
