package co.calvotro.clover.More.view

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.ModelClasses.SessionUser
import co.calvotro.clover.More.LiveStreamVIPLadderAdapter
import co.calvotro.clover.More.model.LiveStreamVIPLadder
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import org.json.JSONObject
import unnamed.IndexHolder
import unnamed.ReflectionCache
import java.lang.reflect.Method

class LiveStreamVIPLadderFragment : BasicFragment() {
    companion object {
        @JvmField
        val lookupTable = byteArrayOf()

        @JvmField
        val lookupSeed = 0

        private var cipherStep = 0
        private var cipherParity = 0
        private var flowState = 0
        private var flowCounter = 0
        private var cipherKey = 0L
        private var cipherChar = '\u0000'
        private var cipherOffset = 0
        private var cipherBuffer: ByteArray? = null

        private fun updateLoading(fragment: LiveStreamVIPLadderFragment, s: String) {
            val i = flowState + 29
            flowCounter = i % 128
            i % 2
            if (fragment.shouldSkipLoad()) return

            if (fragment.isRefreshing) {
                val j = flowCounter + 19
                flowState = j % 128
                j % 2
                fragment.isRefreshing = false
                fragment.binding.refreshLayout.setRefreshing(false)
                val k = flowState + 11
                flowCounter = k % 128
                k % 2
            }

            ApiResponse.fetchJson(fragment.requestContext, s, object : ApiResponseCallback {
                private val nameTable = byteArrayOf()
                private val nameSeed = 0
                private var counterA = 0
                private var counterB = 1
                private var callIndex = 0
                private var ticket = 1
                private val encodedChars = charArrayOf()
                private val charKey = -1133071117137141306L

                override fun onError(`object`: Any?, returncode: Int, message: String?) {
                    val i1 = callIndex + 91
                    ticket = i1 % 128
                    i1 % 2
                    handleError(`object` as JSONObject?, returncode, message)
                    val i4 = ticket + 71
                    callIndex = i4 % 128
                    i4 % 2
                }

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

                fun handleJson(datum: JSONObject?) {
                    fragment.ladder.entries.clear()
                    fragment.onLadderLoaded()
                    if (datum == null) return

                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val c = (14179 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val length = 21 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val offset = 1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val key = arrayOfNulls<Any>(1)
                    decodeString(c, length, offset, key)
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
                        user.applyLadderValue(baseFragment.parseValue(datum.opt((key1[0] as String).intern())))
                        val i11 = ticket + 41
                        callIndex = i11 % 128
                        i11 % 2
                    }

                    fragment.ladder.parse(datum)
                    fragment.ladder.entries.addAll(fragment.ladder.pendingEntries)
                    fragment.ladder.pendingEntries.clear()
                    fragment.adapter.notifyDataSetChanged()
                    if (fragment.ladder.entries.isNotEmpty()) {
                        val i7 = callIndex + 25
                        ticket = i7 % 128
                        i7 % 2
                        val bestX = fragment.ladder.userPosition
                        if (bestX > 30) {
                            val view = fragment.binding.ladderList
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
                            fragment.binding.ladderList.post { smoothScrollTo(fragment, bestX) }
                        }

                        if (bestX >= 0) {
                            fragment.binding.notRankedImage.visibility = View.INVISIBLE
                            fragment.binding.notRankedText.visibility = View.INVISIBLE
                            fragment.binding.rankHeader.visibility = View.VISIBLE
                            fragment.binding.rankTitle.visibility = View.VISIBLE
                            fragment.binding.rankSubtitle.visibility = View.VISIBLE
                            fragment.binding.rankDivider.visibility = View.VISIBLE

                            val i10 = ticket + 35
                            callIndex = i10 % 128
                            i10 % 2
                        } else {
                            fragment.binding.notRankedImage.visibility = View.VISIBLE
                            fragment.binding.notRankedText.visibility = View.VISIBLE
                            fragment.binding.rankHeader.visibility = View.INVISIBLE
                            fragment.binding.rankTitle.visibility = View.INVISIBLE
                            fragment.binding.rankSubtitle.visibility = View.INVISIBLE
                            fragment.binding.rankDivider.visibility = View.INVISIBLE
                            fragment.binding.loadingView.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.loadingView.visibility = View.GONE
                    }

                    if (fragment.ladder.level != 1) {
                        fragment.binding.refreshLayout.setEnableDragging(false)
                        fragment.binding.ladderList.setPadding(
                            fragment.binding.ladderList.paddingStart,
                            fragment.topPadding,
                            fragment.binding.ladderList.paddingEnd,
                            fragment.binding.ladderList.paddingBottom
                        )
                        fragment.binding.refreshLayout.setChildClipToPadding(false)
                        fragment.binding.refreshLayout.setChildPadding(
                            fragment.binding.ladderList.paddingStart,
                            fragment.topPadding,
                            fragment.binding.ladderList.paddingEnd,
                            fragment.binding.ladderList.paddingBottom
                        )
                        return
                    }

                    val i7 = callIndex + 89
                    ticket = i7 % 128
                    i7 % 2
                    fragment.binding.refreshLayout.setEnableDragging(true)
                    fragment.binding.ladderList.setPadding(
                        fragment.binding.ladderList.paddingStart,
                        0,
                        fragment.binding.ladderList.paddingEnd,
                        fragment.binding.ladderList.paddingBottom
                    )
                    fragment.binding.refreshLayout.setChildClipToPadding(false)
                    fragment.binding.refreshLayout.setChildPadding(
                        fragment.binding.ladderList.paddingStart,
                        0,
                        fragment.binding.ladderList.paddingEnd,
                        fragment.binding.ladderList.paddingBottom
                    )
                }

                private fun scrollTo(fragment: LiveStreamVIPLadderFragment, position: Int, target: Int) {
                    val i2 = ticket + 55
                    callIndex = i2 % 128
                    if (i2 % 2 != 0) {
                        fragment.binding.ladderList.scrollToPosition(position)
                        fragment.binding.ladderList.smoothScrollToPosition(target)
                        throw NullPointerException()
                    } else {
                        fragment.binding.ladderList.scrollToPosition(position)
                        fragment.binding.ladderList.smoothScrollToPosition(target)
                    }
                    val i3 = callIndex + 57
                    ticket = i3 % 128
                    if (i3 % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                private fun performSmoothScroll(fragment: LiveStreamVIPLadderFragment, position: Int) {
                    val i1 = callIndex + 21
                    ticket = i1 % 128
                    if (i1 % 2 == 0) {
                        fragment.binding.ladderList.smoothScrollToPosition(position)
                        throw ArithmeticException()
                    } else {
                        fragment.binding.ladderList.smoothScrollToPosition(position)
                    }
                    val i2 = ticket + 89
                    callIndex = i2 % 128
                    if (i2 % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                fun handleError(`object`: JSONObject?, returncode: Int, message: String?) {
                    val i5 = ticket + 117
                    callIndex = i5 % 128
                    i5 % 2
                    fragment.onLoadFailed()
                    fragment.binding.loadingView.visibility = View.GONE
                    val dialogs = GlobalDialogs.getInstance()
                    val context: Context = fragment.hostContext
                    dialogs.showError(context, returncode, message, true)
                    val i8 = ticket + 85
                    callIndex = i8 % 128
                    if (i8 % 2 != 0) {
                        throw ArithmeticException()
                    }
                }

                // Decodes a string from encodedChars through reflectively resolved helper methods.
                private fun decodeString(seed: Char, length: Int, offset: Int, objects: Array<Any?>) {
                    val cursor = IndexHolder()
                    val values = LongArray(length)
                    cursor.index = 0

                    while (cursor.index < length) {
                        val i2 = counterA + 83
                        counterB = i2 % 128
                        i2 % 2
                        val slot = cursor.index
                        val encoded = encodedChars[offset + cursor.index]
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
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
                            throw e.cause ?: e
                        }

                        val position = cursor.index.toLong()
                        val key = charKey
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

                    val chars = CharArray(length)
                    cursor.index = 0

                    while (true) {
                        if (cursor.index >= length) {
                            objects[0] = String(chars)
                            return
                        }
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
                    var value = 119 - i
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
    }

    private var _binding: FragmentLiveStreamVipLadderBinding? = null
    private var isRequestBlocked = false
    private lateinit var adapter: LiveStreamVIPLadderAdapter
    private var isInitialized = false
    private var listOffset = 0
    private var isRefreshing = false
    private var layoutManager: BaseLinearLayoutManager? = null
    private var isPaused = false
    private var lastQuery: String = ""
    private var ladder: LiveStreamVIPLadder = LiveStreamVIPLadder()
    private var isFirstLoad = true
}
