package co.calvotro.clover.More.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.More.LiveStreamVIPLadderAdapter
import co.calvotro.clover.More.model.LiveStreamVIPLadder
import co.calvotro.clover.More.view.Account.PrivacyActivity
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import java.lang.reflect.Method
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.BlockState
import unnamed.RuntimeLoader

/**
 * Shows the live stream VIP ladder.
 */
class LiveStreamVIPLadderFragment : BasicFragment() {

    private lateinit var binding: FragmentLiveStreamVipLadderBinding

    private var ladder: LiveStreamVIPLadder = LiveStreamVIPLadder()
    private lateinit var adapter: LiveStreamVIPLadderAdapter
    private lateinit var centerLayoutManager: BaseLinearLayoutManager

    private var isLoading = false
    private var isRefreshing = false
    private var isFirstPage = true
    private var cursor = ""

    private var lastPosition = 0
    private var isScrolling = false
    private var retryCount = 0
    private var isEmptyState = false
    private var hasShownDialog = false

    private var handler: Handler = Handler(Looper.getMainLooper())

    private fun setListeners() {
        val fragment = this

        binding.closeButton.setOnClickListener {
            hideProgress()
        }

        binding.retryButton.setOnClickListener {
            reloadData(this)
        }
        binding.scrollTopButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (isBusy(t = fragment) || isFinishing(t = this@LiveStreamVIPLadderFragment) || isHidden(t = this@LiveStreamVIPLadderFragment) || isDetached(t = this@LiveStreamVIPLadderFragment)) return

                if (getBinding(t = this@LiveStreamVIPLadderFragment).recyclerView.scrollState != 0) return

                getBinding(t = this@LiveStreamVIPLadderFragment).recyclerView.stopScroll()
                resetScroll(t = this@LiveStreamVIPLadderFragment)
            }

        })

        binding.scrollTopLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (isBusy(t = fragment) || isFinishing(t = this@LiveStreamVIPLadderFragment) || isHidden(t = this@LiveStreamVIPLadderFragment) || isDetached(t = this@LiveStreamVIPLadderFragment)) return

                if (getBinding(t = fragment).recyclerView.scrollState != 0) return

                getBinding(t = this@LiveStreamVIPLadderFragment).recyclerView.stopScroll()
                resetScroll(t = fragment)
            }

        })

        binding.myRankButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (isBusy(t = fragment) || isFinishing(t = this@LiveStreamVIPLadderFragment) || isHidden(t = this@LiveStreamVIPLadderFragment) || isDetached(t = this@LiveStreamVIPLadderFragment)) return

                if (getBinding(t = fragment).recyclerView.scrollState != 0) return

                getBinding(t = fragment).recyclerView.stopScroll()

                val i = getLadder(t = fragment).getLevel()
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
                    getBinding(t = fragment).recyclerView.scrollToPosition(0)
                    scrollToTopAction(t = fragment)
                }
            }

        })

        // Refresh
        binding.swipeRefresh.setOnRefreshListener { refreshLadder(t = fragment) }

        // Pagination
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            private val nameBytes = byteArrayOf()
            private val cipherSeed = -4622899578456227759L

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shouldShowEmpty(t = fragment))
                        getBinding(t = fragment).scrollHint.visibility =
                            View.GONE
                    if (shouldShowEmpty(t = fragment) && getLadder(t = fragment).getUsers()
                            .isNotEmpty() && getLadder(t = fragment).getLevel() >= 0 && getLadder(
                            t = fragment
                        ).getUsers()[getLadder(t = fragment).getLevel()].isVip()
                    ) {
                        setEnabled(t = fragment, enabled = false)

                        if (hasPendingLoad(t = fragment) && !SessionHelper.getInstance().hasSeenVipIntro())
                            getHandler(t = fragment).postDelayed({
                                showFirstTimeDialog(fragment)
                            }, 500)
                    }
                }
            }

            private fun showFirstTimeDialog(owner: LiveStreamVIPLadderFragment) {
                if (owner.isViewDestroyed()) return

                PreferencesManager.getInstance()
                    .put(decode(charArrayOf(), -1 - Process.getGidForName("")), false)
                    .save()
                val dialogs = GlobalDialogs.getInstance()
                val context: Context = getHostContext(t = owner)
                val title = owner.getString(R.string.live_stream_vip_ladder_first_time_vip_title)
                val content = owner.getString(R.string.live_stream_vip_ladder_first_time_vip_content)
                val settingsText = owner.getString(R.string.btn_settings)
                val onSettings = object : DialogInterface.OnClickListener {

                    private val nameBytes = byteArrayOf()
                    private val nameSeed = 5
                    private val keyTable = intArrayOf()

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
                                getLadder(t = owner).getLevel()
                            )
                        owner.startActivityForResult(intent, 500)
                    }

                    // Decodes an obfuscated string with a 16-round block cipher.
                    private fun decode(data: IntArray, length: Int): String {
                        val state = BlockState()
                        val block = CharArray(4)
                        val out = CharArray(data.size * 2)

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

                        while (state.index < data.size) {
                            block[0] = (data[state.index] shr 16).toChar()
                            block[1] = data[state.index].toChar()
                            block[2] = (data[state.index + 1] shr 16).toChar()
                            block[3] = data[state.index + 1].toChar()
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            BlockState.prepareKeys(roundKeys)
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
                        return String(out, 0, length)
                    }

                    // Builds a reflective method name from the seed bytes.
                    private fun methodName(count: Short, offset: Byte, base: Int): String {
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
                dialogs.showDialog(context, title, content, settingsText, onSettings, okText)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (isHidden(t = fragment) || isDetached(t = fragment)) return

                if (dy > 0 && !recyclerView.canScrollVertically(dy)) {

                    if (getLadder(t = fragment).getHasMore() != 1) return

                    val listSize = getLadder(t = fragment).getUsers().size
                    if (listSize <= 0) return

                    val item = getLadder(t = fragment).getUsers()[listSize - 1]
                    loadPageAfter(t = fragment, item.getUserId())
                } else if (dy < 0 && !recyclerView.canScrollVertically(dy)) {
                    if (getBinding(t = fragment).swipeRefresh.isRefreshBlocked()) return

                    getBinding(t = fragment).swipeRefresh.isRefreshing = false
                    val item = getLadder(t = fragment).getUsers()[0]
                    loadPageBefore(t = fragment, item.getUserId())
                }
            }

            // Decodes an obfuscated string.
            private fun decode(data: CharArray, length: Int): String {
                val parcelizer = AudioAttributesImplApi21Parcelizer()
                val chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(
                    cipherSeed xor 0x440c0a7f3e4f22c7L, data, length
                )
                parcelizer.ICustomTabsCallback = 4
                while (parcelizer.ICustomTabsCallback < chars.size) {
                    parcelizer.a = parcelizer.ICustomTabsCallback - 4
                    val index = parcelizer.ICustomTabsCallback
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
                return String(chars, 4, chars.size - 4)
            }

            // Builds a reflective method name from the seed bytes.
            private fun methodName(first: Int, count: Short, offset: Int): String {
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

        binding.myRankBar.rankContainer.setOnClickListener { view ->
            scrollPair(t = fragment, view)
        }
    }

}
