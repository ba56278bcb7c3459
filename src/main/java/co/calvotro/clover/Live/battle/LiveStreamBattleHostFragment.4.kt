package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.os.Vibrator
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.LiveStreamShareMenuFragment
import co.calvotro.clover.Live.gift.LiveStreamBattleGiftFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.dpToPixel
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.customviews.CustomRecyclerView
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import java.lang.reflect.Method
import unnamed.DecoderRuntime
import unnamed.MixDecodeState
import unnamed.PairDecodeState
import unnamed.SpanDecodeState
import unnamed.TableDecodeState

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private lateinit var binding: FragmentLiveStreamBattleHostBinding
    private var battleCycle = 0
    private var tick = 0
    private var bolt2SwitchFilter: PorterDuffColorFilter? = null
    private var personalGiftTimerTick = 0
    private var personalGiftBannerShow = false
    private var isCurrentBattleFind = false
    private lateinit var giftAdapter : LiveStreamBattleChatAdapter
    private var countDownMax: Int = 0
    private var gameIsStarted: Boolean = false
    private var isGiftPanelShowing = false
    private var isBottomPanelShowing = false
    private lateinit var vibrator: Vibrator
    private var hasPendingHomeRefresh = false
    private var giftCount = 0
    private var myTeamShowAnimator: AnimatorSet? = null
    private var myTeamHideAnimator: AnimatorSet? = null
    private var leftBorderShowAnimator: ObjectAnimator? = null
    private var myTeamBorderAnimators: List<ObjectAnimator>? = null
    private var slideDirection = false
    private var currentIntervalHit = 0
    private var opponentTeamShowAnimator: AnimatorSet? = null
    private var opponentBorderAnimators: List<ObjectAnimator>? = null
    private lateinit var constraintSet: ConstraintSet
    private lateinit var fadeInAnimation: AlphaAnimation
    private lateinit var fadeOutAnimation: AlphaAnimation
    private var countDownReverse: Boolean = false
    private var cachedBattledGifts: List<LiveStreamGift>? = null
    private var giftListCache: List<LiveStreamGift>? = null
    private lateinit var darkBackgroundAnimation: AlphaAnimation
    private lateinit var colorBackgroundAnimation: AlphaAnimation

    companion object {
        // Rolling counters updated by the listeners and string decoders
        private var decodeTally = 0
        private var decodeTallyMirror = 0
        private var listenerTally = 0
        private var listenerTallyMirror = 0

        fun newInstance(): LiveStreamBattleHostFragment {
            val args = Bundle()
            val fragment = LiveStreamBattleHostFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun setListeners() {
        requireBinding().btnClose.setOnClickListener { requireActivity().onBackPressed() }

        // A tap on the stream area closes the open gift panel
        val touchListener = object : View.OnTouchListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 31
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val tagKey = -2424921706607620755L

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val action = event.action
                if (action == MotionEvent.ACTION_DOWN) {
                    if (event.y >= dpToPixel(80)) {
                        tallyMirror = (tally + 87) % 128
                        if (event.y < view.height - dpToPixel(70)) {
                            return true
                        }
                    }
                } else {
                    tallyMirror = (tally + 93) % 128
                    if (action == MotionEvent.ACTION_UP && !isViewDestroyed()) {
                        try {
                            if (mContext is LiveStreamActivity && (mContext!! as LiveStreamActivity).isTouchLocked()) {
                                tallyMirror = (tally + 13) % 128
                                return false
                            }
                            val fragmentManager = parentFragmentManager
                            val tag = decodeTag(charArrayOf(), 1 - java.lang.Long.signum(Process.getElapsedCpuTime()))
                            if (fragmentManager.findFragmentByTag(tag.intern()) == null) {
                                return false
                            }
                            if (requireBinding().btnGift.isClickable) {
                                tallyMirror = (tally + 99) % 128
                                requireBinding().btnGift.performClick()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return false
                    }
                }
                return false
            }

            // Decodes an obfuscated string; helper methods are resolved reflectively
            private fun decodeTag(chars: CharArray, length: Int): String {
                val state = SpanDecodeState()
                val decoded = SpanDecodeState.prepare(tagKey xor 0x440c0a7f3e4f22c7L, chars, length)
                state.index = 4
                while (state.index < decoded.size) {
                    decodeTallyMirror = (decodeTally + 75) % 128
                    state.offset = state.index - 4
                    val position = state.index
                    val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = tagKey
                    val decodedChar = try {
                        var method = DecoderRuntime.methodCache.get(-1889512434)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1260 - Drawable.resolveOpacity(0, 0),
                                (KeyEvent.keyCodeFromString("") + 8618).toChar(),
                                java.lang.Long.signum(SystemClock.elapsedRealtime())
                            ) as Class<*>
                            val seed = (-methodNameBytes[3]).toByte()
                            val next = (seed + 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), next.toInt()),
                                Long::class.java, Long::class.java, Long::class.java
                            )
                            DecoderRuntime.methodCache.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                    try {
                        var method = DecoderRuntime.methodCache.get(2100891592)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                804 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 40
                            ) as Class<*>
                            val seed = (-methodNameBytes[3]).toByte()
                            val last = methodNameBytes[3]
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), (seed + 1).toByte().toInt(), last.toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeTally = (decodeTallyMirror + 7) % 128
                }
                val result = String(decoded, 4, decoded.size - 4)
                val step = decodeTallyMirror + 51
                decodeTally = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            private fun decodeMethodName(indexSeed: Int, sizeSeed: Int, valueSeed: Int): String {
                var index = indexSeed + 4
                val source = methodNameBytes
                val size = 1 - sizeSeed * 2
                var value = 116 - valueSeed * 4
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    if (next == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value += source[index]
                    written = next
                }
            }
        }
        requireBinding().viewTouchArea.setOnTouchListener(touchListener)
        requireBinding().layoutStream.setOnTouchListener(touchListener)
        requireBinding().rvChat.setOnTouchListener(touchListener)

        requireBinding().btnSwitchCamera.setOnClickListener {
            val step = listenerTallyMirror + 117
            listenerTally = step % 128
            switchCamera()
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        requireBinding().btnBeauty.setOnClickListener {
            val step = listenerTally + 125
            listenerTallyMirror = step % 128
            showBeautySettings()
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val next = listenerTallyMirror + 9
            listenerTally = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        requireBinding().btnFilter.setOnClickListener { view -> onFilterClicked(view) }
        requireBinding().btnMore.setOnClickListener { view -> onMoreClicked(view) }

        requireBinding().btnShare.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                try {
                    parentFragmentManager.beginTransaction()
                        .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(currentStream()))
                        .addToBackStack(null).commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        requireBinding().btnMute.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                val service: LiveStreamServiceNew? = streamService()
                if (service != null) {
                    try {
                        service.isMuted = !service.isMuted
                        service.muteAudio(service.isMuted)
                    } catch (e: Exception) {
                        service.isMuted = !service.isMuted
                    }
                    updateMuteIcon(service.isMuted)
                }
            }
        })

        requireBinding().btnEndBattle.setOnClickListener(object : View.OnClickListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 222
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val rightRoundKey = '\ucefb'
            private val leftMixKey = '\u300d'
            private val rightMixKey = '\u4199'
            private val leftRoundKey = '\u7712'

            override fun onClick(view: View) {
                val dialogs = GlobalDialogs.getInstance()
                val context: Context = requireContext()
                val length = PointF.length(0.0f, 0.0f)
                val title = decodeText(
                    charArrayOf(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 12
                ).intern()
                val message = decodeText(
                    charArrayOf(),
                    3 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0))
                ).intern()
                val listener = DialogInterface.OnClickListener { _, _ -> stopBattle() }
                val positiveText = decodeText(charArrayOf(), 6 - (ViewConfiguration.getTapTimeout() shr 16)).intern()
                dialogs.showConfirmDialog(context, title, message, listener, positiveText)
                tally = (tallyMirror + 115) % 128
            }

            // Decodes an obfuscated string in pairs of characters over 16 rounds
            private fun decodeText(chars: CharArray, length: Int): String {
                val state = PairDecodeState()
                val decoded = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                while (state.index < chars.size) {
                    decodeTally = (decodeTallyMirror + 43) % 128
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val leftMix = (pair[0].code + sum) xor
                            ((pair[0].code shl 4) + (leftMixKey.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                        val leftShift = pair[0].code ushr 5
                        val leftKey = leftRoundKey
                        pair[1] = try {
                            var method = DecoderRuntime.methodCache.get(87103898)
                            if (method == null) {
                                val owner = DecoderRuntime.loadClass(
                                    ImageFormat.getBitsPerPixel(0) + 1086,
                                    (Process.myTid() shr 22).toChar(),
                                    48 - Process.getGidForName("")
                                ) as Class<*>
                                val seed: Byte = 0
                                val next = (seed - 1).toByte()
                                method = owner.getMethod(
                                    decodeMethodName(seed.toInt(), next.toInt(), (-next).toByte().toInt()),
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                )
                                DecoderRuntime.methodCache.put(87103898, method)
                            }
                            (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val left = pair[0]
                        val rightMix = (pair[1].code + sum) xor
                            ((pair[1].code shl 4) + (rightMixKey.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                        val rightShift = pair[1].code ushr 5
                        val rightKey = rightRoundKey
                        pair[0] = try {
                            var method = DecoderRuntime.methodCache.get(87103898)
                            if (method == null) {
                                val owner = DecoderRuntime.loadClass(
                                    1085 - TextUtils.getOffsetAfter("", 0),
                                    Color.red(0).toChar(),
                                    48 - TextUtils.indexOf("", '0')
                                ) as Class<*>
                                val seed: Byte = 0
                                val next = (seed - 1).toByte()
                                method = owner.getMethod(
                                    decodeMethodName(seed.toInt(), next.toInt(), (-next).toByte().toInt()),
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                )
                                DecoderRuntime.methodCache.put(87103898, method)
                            }
                            (method as Method).invoke(null, left.code, rightMix, rightShift, rightKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        sum -= 40503
                        round++
                        decodeTally = (decodeTallyMirror + 81) % 128
                    }
                    decoded[state.index] = pair[0]
                    decoded[state.index + 1] = pair[1]
                    try {
                        var method = DecoderRuntime.methodCache.get(-371574924)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = DecoderRuntime.loadClass(
                                1590 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 203).toChar(),
                                Drawable.resolveOpacity(0, 0) + 1
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed - 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), (next + 1).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-371574924, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded, 0, length)
            }

            private fun decodeMethodName(sizeSeed: Int, indexSeed: Int, valueSeed: Int): String {
                var index = indexSeed + 4
                var value = valueSeed * 55 + 67
                val size = sizeSeed * 2 + 1
                val source = methodNameBytes
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    bytes[written] = value.toByte()
                    written++
                    index++
                    if (written == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += -source[index]
                }
            }
        })

        requireBinding().btnToggleBottom.setOnClickListener {
            val step = listenerTally + 69
            listenerTallyMirror = step % 128
            toggleBottomPanel()
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        requireBinding().btnGift.setOnClickListener(object : View.OnClickListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 159
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val table = charArrayOf()
            private val tableKey = -900482920106592507L

            override fun onClick(view: View) {
                tally = (tallyMirror + 105) % 128
                if (isViewDestroyed()) {
                    return
                }
                try {
                    val fragmentManager = parentFragmentManager
                    val minVolume = AudioTrack.getMinVolume()
                    val panelTag = decodeKey(
                        (ExpandableListView.getPackedPositionGroup(0L) + 43862).toChar(),
                        9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        Color.argb(0, 0, 0, 0)
                    )
                    val fragment: Fragment? = fragmentManager.findFragmentByTag(panelTag.intern())
                    if (fragment == null) {
                        val bundle = Bundle()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val streamKey = decodeKey(
                            (10557 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8,
                            9 - (KeyEvent.getMaxKeyCode() shr 16)
                        )
                        bundle.putInt(streamKey.intern(), currentStream().streamId)
                        val length = PointF.length(0.0f, 0.0f)
                        val positionXKey = decodeKey(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 5,
                            ExpandableListView.getPackedPositionGroup(0L) + 18
                        )
                        bundle.putFloat(
                            positionXKey.intern(),
                            requireBinding().btnGift.x + Utilities.dpToPx(mContext, 4.0f)
                        )
                        val giftPositionKey = decodeKey(
                            (java.lang.Long.signum(SystemClock.elapsedRealtime()) - 1).toChar(),
                            22 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.resolveSize(0, 0) + 22
                        )
                        bundle.putInt(giftPositionKey.intern(), selectedGiftPosition)
                        val giftFragment = LiveStreamBattleGiftFragment()
                        giftFragment.setOnGiftPositionChangedListener(object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                            override fun onGiftPositionChanged(position: Int) {
                                selectedGiftPosition = position
                            }
                        })
                        giftFragment.arguments = bundle
                        giftFragment.setOnGiftSelectedListener { gift: LiveStreamGift ->
                            val step = tally + 45
                            tallyMirror = step % 128
                            val selectStep = tally + 89
                            tallyMirror = selectStep % 128
                            try {
                                parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                                if (selectStep % 2 == 0) {
                                    throw NullPointerException()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            requireBinding().giftContainer.visibility = View.GONE
                            setControlsVisible(true)
                            sendGift(gift)
                            tally = (tallyMirror + 87) % 128
                            if (step % 2 == 0) {
                                throw NullPointerException()
                            }
                        }
                        val transaction = parentFragmentManager.beginTransaction()
                        val containerId = requireBinding().giftContainer.id
                        val giftTag = decodeKey(
                            (java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 43862).toChar(),
                            java.lang.Long.signum(Process.getElapsedCpuTime()) + 8,
                            Color.argb(0, 0, 0, 0)
                        )
                        transaction.add(containerId, giftFragment, giftTag.intern()).commitNow()
                        requireBinding().giftContainer.visibility = View.VISIBLE
                        setControlsVisible(false)
                        if (SessionHelper.getUserId() != battleInfo().hostUserId) {
                            val giftButton: CloverView = requireBinding().btnGift
                            setButtonActive(giftButton, true, guestActiveColor)
                        } else {
                            tallyMirror = (tally + 59) % 128
                            val giftButton: CloverView = requireBinding().btnGift
                            setButtonActive(giftButton, true, hostActiveColor)
                        }
                        setChatTouchEnabled(false)
                        setGiftPanelOpened(true)
                        tallyMirror = (tally + 3) % 128
                    } else {
                        tallyMirror = (tally + 9) % 128
                        parentFragmentManager.beginTransaction().remove(fragment).commit()
                        requireBinding().giftContainer.visibility = View.GONE
                        setControlsVisible(true)
                        setChatTouchEnabled(true)
                        setGiftPanelOpened(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    requireBinding().giftContainer.visibility = View.GONE
                    setControlsVisible(true)
                }
                if (requireBinding().btnNewMessages.visibility == View.VISIBLE) {
                    setUnreadMessages(true)
                    clearNewMessages()
                }
            }

            // Decodes an obfuscated string from the lookup table; helper methods are resolved reflectively
            private fun decodeKey(seedChar: Char, length: Int, tableOffset: Int): String {
                val state = TableDecodeState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    val tableChar = table[tableOffset + state.index]
                    val expanded = try {
                        var method = DecoderRuntime.methodCache.get(-400040601)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                718 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                42 - Color.green(0)
                            ) as Class<*>
                            val seed: Byte = 0
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), (seed.toInt() or 0x35).toByte().toInt(), seed.toInt()),
                                Int::class.java
                            )
                            DecoderRuntime.methodCache.put(-400040601, method)
                        }
                        (method as Method).invoke(null, tableChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = state.index.toLong()
                    val key = tableKey
                    val mixed = try {
                        var method = DecoderRuntime.methodCache.get(-1399445463)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1539 - ExpandableListView.getPackedPositionGroup(0L),
                                (1 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                                1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = seed
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), next.toInt()),
                                Long::class.java, Long::class.java, Long::class.java, Int::class.java
                            )
                            DecoderRuntime.methodCache.put(-1399445463, method)
                        }
                        (method as Method).invoke(null, expanded, index, key, seedChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = mixed
                    try {
                        var method = DecoderRuntime.methodCache.get(-961145294)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = DecoderRuntime.loadClass(
                                1586 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                                (TextUtils.getOffsetAfter("", 0) + 48117).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 2).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), (next - 2).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                state.index = 0
                decodeTallyMirror = (decodeTally + 11) % 128
                while (state.index < length) {
                    decodeTallyMirror = (decodeTally + 121) % 128
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = DecoderRuntime.methodCache.get(-961145294)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                KeyEvent.getModifierMetaStateMask().toByte() + 1587,
                                (java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 48116).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 2).toByte()
                            method = owner.getMethod(
                                decodeMethodName(seed.toInt(), next.toInt(), (next - 2).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }

            private fun decodeMethodName(sizeSeed: Int, valueSeed: Int, indexSeed: Int): String {
                var index = indexSeed * 2 + 4
                val size = 1 - sizeSeed * 3
                val source = methodNameBytes
                var value = valueSeed + 66
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    if (next == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[index]
                    written = next
                    index++
                }
            }
        })

        requireBinding().rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && requireBinding().btnNewMessages.visibility == View.VISIBLE
                    && hasUnreadMessages) {
                    clearNewMessages()
                }
            }
        })

        requireBinding().btnNewMessages.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (chatLayoutManager.findFirstVisibleItemPosition() > 15) {
                    requireBinding().rvChat.scrollToPosition(15)
                }
                val chatList: CustomRecyclerView = requireBinding().rvChat
                chatList.postOnAnimation {
                    requireBinding().rvChat.smoothScrollToPosition(0)
                }
            }
        })

        requireBinding().btnComment.setOnClickListener {
            listenerTallyMirror = (listenerTally + 59) % 128
            showCommentInput()
            listenerTallyMirror = (listenerTally + 23) % 128
        }

        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (isViewDestroyed()) {
                    return
                }
                requireBinding().rvChat.visibility = View.VISIBLE
                requireBinding().btnComment.visibility = View.VISIBLE
                requireBinding().layoutComment.visibility = View.VISIBLE
                if (hasPendingMessages || hasPendingGifts) {
                    showPendingItems()
                    setItemsPending(false)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })

        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (isViewDestroyed()) {
                    return
                }
                if (requireBinding().btnNewMessages.visibility == View.VISIBLE) {
                    clearNewMessages()
                }
                requireBinding().rvChat.visibility = View.GONE
                requireBinding().btnComment.visibility = View.GONE
                requireBinding().layoutComment.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })

        darkBackgroundAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                requireBinding().root.setBackgroundColor(Color.BLACK)
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })

        colorBackgroundAnimation.setAnimationListener(object : Animation.AnimationListener {
            private val methodNameBytes = byteArrayOf()
            private val methodNameSeed = 167
            private var decodeTally = 0
            private var decodeTallyMirror = 1
            private var tally = 0
            private var tallyMirror = 1
            private val longKey = -224262475958077301L
            private val charKey = '\u963b'
            private val intKey = 1611774091

            override fun onAnimationStart(animation: Animation) {
                tally = (tallyMirror + 21) % 128
                try {
                    val root = requireBinding().root
                    val minVolume = AudioTrack.getMinVolume()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val color = decodeColor(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        -687209802 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        charArrayOf()
                    )
                    root.setBackgroundColor(Color.parseColor(color.intern()))
                } catch (e: Exception) {
                    return
                }
                tally = (tallyMirror + 13) % 128
            }

            // Decodes an obfuscated string through a shuffled table; helper methods are resolved reflectively
            private fun decodeColor(seed: Char, source: CharArray, table: CharArray, shift: Int, keys: CharArray): String {
                val state = MixDecodeState()
                val keyCount = keys.size
                val keyCopy = CharArray(keyCount)
                val tableCount = table.size
                val tableCopy = CharArray(tableCount)
                System.arraycopy(keys, 0, keyCopy, 0, keyCount)
                System.arraycopy(table, 0, tableCopy, 0, tableCount)
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                val textCount = source.size
                val decoded = CharArray(textCount)
                state.index = 0
                while (state.index < textCount) {
                    val tableIndex = try {
                        var method = DecoderRuntime.methodCache.get(-178979811)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = DecoderRuntime.loadClass(
                                1176 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 42
                            ) as Class<*>
                            val first = (methodNameSeed and 1).toByte()
                            val second = (-first).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-178979811, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        var method = DecoderRuntime.methodCache.get(1019122579)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1135 - TextUtils.getCapsMode("", 0, 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                java.lang.Long.signum(SystemClock.uptimeMillis())
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(1019122579, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixValue = keyCopy[state.index % 4].code * 32718
                    val tableValue = tableCopy[tableIndex]
                    try {
                        var method = DecoderRuntime.methodCache.get(1892419394)
                        if (method == null) {
                            val owner = DecoderRuntime.loadClass(
                                1586 - View.resolveSize(0, 0),
                                (48117 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
                            ) as Class<*>
                            val first = (methodNameSeed and 0xa).toByte()
                            val second = (first - 3).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Any::class.java, Int::class.java, Int::class.java
                            )
                            DecoderRuntime.methodCache.put(1892419394, method)
                        }
                        (method as Method).invoke(null, state, mixValue, tableValue.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val nextMix = keyCopy[keyIndex].code * 32718
                    val nextTable = tableCopy[tableIndex]
                    val replaced = try {
                        var method = DecoderRuntime.methodCache.get(554253936)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = DecoderRuntime.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1842,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 42938).toChar(),
                                65 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())
                            ) as Class<*>
                            method = owner.getMethod("", Int::class.java, Int::class.java)
                            DecoderRuntime.methodCache.put(554253936, method)
                        }
                        (method as Method).invoke(null, nextMix, nextTable.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[keyIndex] = replaced
                    keyCopy[keyIndex] = state.current
                    val position = state.index
                    val textChar = source[state.index]
                    decoded[position] = (keyCopy[keyIndex].code.toLong()
                        xor textChar.code.toLong()
                        xor (longKey xor -0x031cbd889fee4775L)
                        xor (intKey.toLong() xor -0x031cbd889fee4775L).toInt().toLong()
                        xor (charKey.code.toLong() xor -0x031cbd889fee4775L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                    decodeTallyMirror = (decodeTally + 19) % 128
                }
                val result = String(decoded)
                val step = decodeTallyMirror + 91
                decodeTally = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            private fun decodeMethodName(valueSeed: Int, indexSeed: Int, sizeSeed: Int): String {
                val source = methodNameBytes
                var index = indexSeed + 4
                val size = sizeSeed * 3 + 1
                var value = valueSeed + 98
                val bytes = ByteArray(size)
                var written = 0
                while (true) {
                    bytes[written] = value.toByte()
                    if (++written == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -source[index]
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                tally = (tallyMirror + 81) % 128
            }

            override fun onAnimationRepeat(animation: Animation) {
                tallyMirror = (tally + 93) % 128
            }
        })

        listenerTallyMirror = (listenerTally + 17) % 128
    }
}
