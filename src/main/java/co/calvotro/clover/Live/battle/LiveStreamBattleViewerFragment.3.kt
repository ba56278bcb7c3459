package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.gift.LiveStreamBattleGiftFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.toPx
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import java.lang.reflect.Method
import unnamed.LongKeyCipher
import unnamed.MethodCache
import unnamed.PairCipher
import unnamed.ShiftCipher
import unnamed.TableCipher

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {

    private var binding: FragmentLiveStreamBattleViewerBinding? = null
    private var currentPage = 0
    private var id = 0
    private var pressedColor: PorterDuffColorFilter? = null
    private var isReady = false
    private var selectedIndex = 0
    private var isLoading = false
    private var isPanelVisible = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var isBattleStart = false
    private var provider: KeyboardHeightProvider? = null
    private var isButtonAllowed = true
    private var threshold = 3
    private var onBottomAC: AnimatorSet = AnimatorSet()
    private var offBottomAC: AnimatorSet = AnimatorSet()
    private var hBGAC: ObjectAnimator = ObjectAnimator()
    private var headShakeASs: AnimatorSet = AnimatorSet()
    private var boostListAC: MutableList<ObjectAnimator> = ArrayList()
    private var clickAC: AnimatorSet = AnimatorSet()
    private var clickListAC: MutableList<ObjectAnimator> = ArrayList()
    private var shakeListAC: MutableList<ObjectAnimator> = ArrayList()
    private var chatLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, true)
    private val clickanim = AlphaAnimation(0.0F, 1.0F)
    private val clickanimOut = AlphaAnimation(1.0F, 0.0F)
    private var isExpanded = true
    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var giftBuffer: MutableList<LiveStreamGift> = ArrayList()
    private val clickanim_out = AlphaAnimation(0.0F, 1.0F)
    private val clickanim_in = AlphaAnimation(1.0F, 0.0F)
    private var handler = Handler(Looper.getMainLooper())
    private val constraintSet = ConstraintSet()

    private fun setListeners() {
        requireBinding().close.setOnClickListener(object : View.OnClickListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 234
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = -9060971023289978558L

            override fun onClick(p0: View?) {
                if (Utilities.hideKeyboard(activityContext, requireActivity().currentFocus)) {
                    return
                }
                val lssn = streamService()
                if (lssn != null) {
                    val fragment = this@LiveStreamBattleViewerFragment
                    lssn.setCallback(null)
                    if (!lssn.isActive()) {
                        val i = flowCounter + 39
                        flowParity = i % 128
                        if (!lssn.isPending()) {
                            val i2 = flowCounter + 9
                            flowParity = i2 % 128
                            fragment.closeStream(true)
                            return
                        }
                    }
                    val intent = fragment.requireActivity().intent
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), 1 - (KeyEvent.getMaxKeyCode() shr 16), os)
                    var stringExtra = intent.getStringExtra((os[0] as String).intern())
                    if (stringExtra == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i1 = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
                        val os1 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), i1, os1)
                        stringExtra = (os1[0] as String).intern()
                    }
                    val os1 = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), 1 - TextUtils.indexOf("", ""), os1)
                    val intent1 = Intent((os1[0] as String).intern())
                    val os2 = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), 1 - Drawable.resolveOpacity(0, 0), os2)
                    intent1.putExtra((os2[0] as String).intern(), stringExtra)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val i3 = 1 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)
                    val os3 = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), i3, os3)
                    intent1.putExtra((os3[0] as String).intern(), LiveStreamActivity::class.java.name)
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent1)
                    fragment.requireActivity().setResult(Activity.RESULT_OK, intent1)
                    fragment.exitStream()
                    val i4 = flowParity + 3
                    flowCounter = i4 % 128
                }
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeKeyed(cs: CharArray, i: Int, os: Array<Any?>) {
                val state = LongKeyCipher()
                val cs1 = LongKeyCipher.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                state.index = 4
                val i1 = cipherCounter + 39
                cipherParity = i1 % 128
                while (state.index < cs1.size) {
                    val i3 = cipherCounter + 7
                    cipherParity = i3 % 128
                    state.offset = state.index - 4
                    val i5 = state.index
                    val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val l2 = cipherKey
                    cs1[i5] = try {
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val c = MethodCache.resolveClass(Color.green(0) + 1260,
                                (8618 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = c.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, l, l1, l2) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val c = MethodCache.resolveClass(802 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getOffsetAfter("", 0).toChar(), TextUtils.getOffsetBefore("", 0) + 40) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, names)
                            method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                os[0] = String(cs1, 4, cs1.size - 4)
            }

            private fun decodeName(s: Short, b: Byte, b1: Byte, os: Array<Any?>) {
                val bs = keyBytes
                var i = 116 - b1 * 4
                val i1 = s * 2 + 1
                var i2 = 4 - b * 2
                val bs1 = ByteArray(i1)
                val i3 = i1 - 1
                var i4 = 0
                if (bs == null) {
                    i2++
                    i = i3 + i
                }
                while (true) {
                    bs1[i4] = i.toByte()
                    val i5 = i4 + 1
                    if (i4 == i3) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    val b2 = bs!![i2]
                    i2++
                    i4 = i5
                    i += b2
                }
            }
        })
        val listener = object : View.OnTouchListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 202
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = 1932100785

            override fun onTouch(p0: View, p1: MotionEvent): Boolean {
                val action = p1.action
                if (action != 0) {
                    if (action == 1) {
                        val i = try {
                            if (activityContext is LiveStreamActivity) {
                                val context = activityContext!!
                                if ((context as LiveStreamActivity).isClosing()) {
                                    return false
                                }
                                if (activity != null) {
                                    val context1 = activityContext
                                    val hostActivity = activity!!
                                    if (Utilities.hideKeyboard(context1, hostActivity.currentFocus)) {
                                        return false
                                    }
                                }
                            }
                            val lssn = streamService()
                            if (lssn == null) {
                                0
                            } else {
                                val i1 = flowParity + 93
                                flowCounter = i1 % 128
                                if (lssn.role() == 2) 1 else 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return false
                        }
                        try {
                            if (i != 0) {
                                setButtonsAllowed(this@LiveStreamBattleViewerFragment, true)
                            }
                            val fragmentManager = parentFragmentManager
                            val i1 = 16 - View.resolveSize(0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            val i2 = 12 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                            val i3 = 194 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val os = arrayOfNulls<Any>(1)
                            decodeShifted(i1, charArrayOf(), true, i2, i3, os)
                            if (fragmentManager.findFragmentByTag((os[0] as String).intern()) == null) {
                                return false
                            }
                            if (requireBinding().hostView.isClickable) {
                                requireBinding().hostView.performClick()
                                return false
                            }
                            requireBinding().requestView.performClick()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return false
                        }
                        val i1 = flowCounter + 109
                        flowParity = i1 % 128
                        return false
                    }
                } else if (p1.y >= 80.toPx() && p1.y < p0.height - 70.toPx()) {
                    return true
                }
                val i = flowCounter + 123
                flowParity = i % 128
                if (i % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    return false
                }
                return false
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeShifted(i: Int, cs: CharArray, z: Boolean, a1: Int, i1: Int, os: Array<Any?>) {
                val state = ShiftCipher()
                var cs1 = CharArray(i)
                state.index = 0
                while (state.index < i) {
                    val i2 = cipherParity + 123
                    cipherCounter = i2 % 128
                    state.current = cs[state.index]
                    cs1[state.index] = (i1 + state.current.code).toChar()
                    val i4 = state.index
                    val c = cs1[i4]
                    val a2 = cipherKey
                    cs1[i4] = try {
                        var method: Any? = MethodCache.methods.get(1741952746)
                        if (method == null) {
                            val length = PointF.length(0.0F, 0.0F)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (MethodCache.resolveClass(1739 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
                                ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 1011).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 62) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(1741952746, method)
                        }
                        (method as Method).invoke(null, c.code, a2) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(1215437583)
                        if (method == null) {
                            val c1 = MethodCache.resolveClass(1540 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (30484 - TextUtils.indexOf("", '0', 0)).toChar(),
                                -ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                if (a1 > 0) {
                    state.rotation = a1
                    val cs2 = CharArray(i)
                    System.arraycopy(cs1, 0, cs2, 0, i)
                    System.arraycopy(cs2, 0, cs1, i - state.rotation, state.rotation)
                    System.arraycopy(cs2, state.rotation, cs1, 0, i - state.rotation)
                }
                if (z) {
                    val i2 = cipherParity + 11
                    cipherCounter = i2 % 128
                    val cs2 = CharArray(i)
                    state.index = 0
                    while (state.index < i) {
                        cs2[state.index] = cs1[i - state.index - 1]
                        try {
                            var method: Any? = MethodCache.methods.get(1215437583)
                            if (method == null) {
                                val i4 = View.MeasureSpec.getMode(0) + 1540
                                val c = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 30485).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val c1 = MethodCache.resolveClass(i4, c,
                                    if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, names)
                                method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1215437583, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cs1 = cs2
                }
                os[0] = String(cs1)
            }

            private fun decodeName(i: Int, i1: Int, i2: Int, os: Array<Any?>) {
                val bs = keyBytes
                var i3 = 4 - i2 * 2
                val i4 = 1 - i * 2
                var i5 = 104 - i1 * 4
                val bs1 = ByteArray(i4)
                val i6 = i4 - 1
                var i7 = 0
                if (bs == null) {
                    i5 += -i3
                    i3++
                }
                while (true) {
                    bs1[i7] = i5.toByte()
                    val i8 = i7 + 1
                    if (i7 == i6) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    i5 += -bs!![i3]
                    i3++
                    i7 = i8
                }
            }
        }
        requireBinding().backgroundView.setOnTouchListener(listener)
        requireBinding().backgroundBorderView.setOnTouchListener(listener)
        requireBinding().recyclerView.setOnTouchListener(listener)
        val viewerFragment = this
        requireBinding().requestButton.setOnClickListener {
            val i3 = branchParity + 35
            branchCounter = i3 % 128
            onRequestClick(viewerFragment)
            if (i3 % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            val i5 = branchParity + 77
            branchCounter = i5 % 128
            if (i5 % 2 == 0) {
                return@setOnClickListener
            }
            2 / 0
        }
        requireBinding().hostCancelView.setOnClickListener {
            val i2 = branchCounter + 103
            branchParity = i2 % 128
            onHostCancelClick(viewerFragment)
            if (i2 % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
        }
        requireBinding().guestCancelView.setOnClickListener {
            val i2 = branchCounter + 57
            branchParity = i2 % 128
            onGuestCancelClick(viewerFragment)
            if (i2 % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
        requireBinding().infoButton.setOnClickListener {
            val i2 = branchCounter + 75
            branchParity = i2 % 128
            onInfoClick(viewerFragment)
            val i4 = branchCounter + 95
            branchParity = i4 % 128
        }
        requireBinding().hostView.setOnClickListener(object : View.OnClickListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 42
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = 1932100831
            private var useBytes = true
            private var useChars = true
            private var cipherTable: CharArray? = charArrayOf()
            private var tableSeed = 434479448

            override fun onClick(p0: View?) {
                val i2 = flowCounter + 3
                flowParity = i2 % 128
                try {
                    val inactive = viewerFragment.isInactive()
                    if (i2 % 2 == 0) {
                        67 / 0
                    }
                    if (inactive) {
                        val i5 = flowParity + 31
                        flowCounter = i5 % 128
                        return
                    }
                    val parentFragmentManager = viewerFragment.parentFragmentManager
                    val i5 = KeyEvent.normalizeMetaState(0) + 16
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val i6 = 10 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                    val i7 = ExpandableListView.getPackedPositionType(0L) + 104
                    val os = arrayOfNulls<Any>(1)
                    decodeShifted(i5, charArrayOf(), false, i6, i7, os)
                    val fragment = parentFragmentManager.findFragmentByTag((os[0] as String).intern())
                    if (fragment != null) {
                        try {
                            viewerFragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
                        } catch (e2: Exception) {
                        }
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                        setButtonsAllowed(viewerFragment, true)
                        animateView(viewerFragment, viewerFragment.requireBinding().messageBubble, true)
                        toggleChat(viewerFragment, true)
                        setGiftPanelOpen(viewerFragment, false)
                    } else {
                        val bundle = Bundle()
                        val i8 = View.MeasureSpec.makeMeasureSpec(0, 0) + 9
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val i9 = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 9
                        val i10 = Color.green(0) + 117
                        val os1 = arrayOfNulls<Any>(1)
                        decodeShifted(i8, charArrayOf(), false, i9, i10, os1)
                        bundle.putInt((os1[0] as String).intern(), viewerFragment.liveStream().streamNumber())
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i11 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126
                        val os3 = arrayOfNulls<Any>(1)
                        decodeTable(byteArrayOf(), null, null, i11, os3)
                        bundle.putFloat((os3[0] as String).intern(),
                            viewerFragment.requireBinding().hostView.x + Utilities.dpToPx(viewerFragment.activityContext, 4.0F))
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val i12 = 6 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        val i13 = Gravity.getAbsoluteGravity(0, 0) + 2
                        val i14 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 103
                        val os4 = arrayOfNulls<Any>(1)
                        decodeShifted(i12, charArrayOf(), true, i13, i14, os4)
                        bundle.putInt((os4[0] as String).intern(), 2)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val i15 = 22 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                        val i16 = Color.red(0) + 7
                        val i17 = 120 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val os5 = arrayOfNulls<Any>(1)
                        decodeShifted(i15, charArrayOf(), true, i16, i17, os5)
                        bundle.putInt((os5[0] as String).intern(), hostGiftPosition(viewerFragment))
                        val giftFragment = LiveStreamBattleGiftFragment()
                        giftFragment.setOnGiftPositionChangedListener(object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                            override fun onGiftPositionChanged(position: Int) {
                                setHostGiftPosition(viewerFragment, position)
                            }
                        })
                        giftFragment.arguments = bundle
                        giftFragment.setOnGiftSelectedListener { gift ->
                            val i22 = flowCounter + 117
                            flowParity = i22 % 128
                            onGiftSelected(viewerFragment, giftFragment, gift)
                            if (i22 % 2 == 0) {
                                (null as Any?)!!.hashCode()
                            }
                        }
                        giftFragment.setOnCloseListener { onGiftFragmentClosed(viewerFragment, giftFragment) }
                        giftFragment.setOnOverlayChangedListener { b ->
                            val i21 = flowParity + 27
                            flowCounter = i21 % 128
                            onOverlayChanged(viewerFragment, b)
                            val i23 = flowCounter + 37
                            flowParity = i23 % 128
                        }
                        val transaction = viewerFragment.parentFragmentManager.beginTransaction()
                        val containerId = viewerFragment.requireBinding().giftFragmentView.id
                        val i18 = 16 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val i19 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 9
                        val i20 = 103 - ExpandableListView.getPackedPositionChild(0L)
                        val os6 = arrayOfNulls<Any>(1)
                        decodeShifted(i18, charArrayOf(), false, i19, i20, os6)
                        transaction.add(containerId, giftFragment, (os6[0] as String).intern()).commitNow()
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.VISIBLE
                        setButtonsAllowed(viewerFragment, false)
                        animateView(viewerFragment, viewerFragment.requireBinding().messageBubble, false)
                        animateView(viewerFragment, viewerFragment.requireBinding().requestView, true)
                        animateView(viewerFragment, viewerFragment.requireBinding().hostView, true)
                        toggleChat(viewerFragment, false)
                        setGiftPanelOpen(viewerFragment, true)
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                    setButtonsAllowed(viewerFragment, true)
                    animateView(viewerFragment, viewerFragment.requireBinding().messageBubble, true)
                }
                if (viewerFragment.requireBinding().messBottomLyt.visibility == View.VISIBLE) {
                    setScrollPending(viewerFragment, true)
                    OnBottomNotificationClick(viewerFragment)
                }
            }

            private fun onGiftSelected(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment,
                                       gift: LiveStreamGift) {
                val i1 = flowParity + 113
                flowCounter = i1 % 128
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                sendGift(fragment, gift)
                val i4 = flowParity + 51
                flowCounter = i4 % 128
            }

            private fun closeGiftFragment(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment) {
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                    val i = flowParity + 125
                    flowCounter = i % 128
                } catch (e: Exception) {
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                animateView(fragment, fragment.requireBinding().messageBubble, true)
                toggleChat(fragment, true)
                setGiftPanelOpen(fragment, false)
                val i = flowCounter + 115
                flowParity = i % 128
                if (i % 2 == 0) {
                    (null as Any?)!!.hashCode()
                }
            }

            private fun onOverlayChanged(fragment: LiveStreamBattleViewerFragment, b: Boolean) {
                val i = flowParity + 61
                flowCounter = i % 128
                if (i % 2 == 0) {
                    if (!b) {
                        fragment.requireBinding().overlay.overlayView.visibility = View.GONE
                        return
                    }
                } else {
                    val booleanValue = b
                    (null as Any?)!!.hashCode()
                    if (!booleanValue) {
                        fragment.requireBinding().overlay.overlayView.visibility = View.GONE
                        return
                    }
                }
                val i1 = flowCounter + 53
                flowParity = i1 % 128
                if (i1 % 2 != 0) {
                    fragment.requireBinding().overlay.overlayView.visibility = View.VISIBLE
                } else {
                    fragment.requireBinding().overlay.overlayView.visibility = 1
                }
                fragment.requireBinding().overlay.overlayView
                    .setBackgroundColor(ContextCompat.getColor(fragment.activityContext, R.color.transparent_black_percent_60))
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeShifted(i: Int, cs: CharArray, z: Boolean, a1: Int, i1: Int, os: Array<Any?>) {
                val state = ShiftCipher()
                var cs1 = CharArray(i)
                state.index = 0
                while (state.index < i) {
                    state.current = cs[state.index]
                    cs1[state.index] = (i1 + state.current.code).toChar()
                    val i4 = state.index
                    val c1 = cs1[i4]
                    val a2 = cipherKey
                    cs1[i4] = try {
                        var method: Any? = MethodCache.methods.get(1741952746)
                        if (method == null) {
                            method = (MethodCache.resolveClass(1739 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (1012 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(1741952746, method)
                        }
                        (method as Method).invoke(null, c1.code, a2) as Char
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(1215437583)
                        if (method == null) {
                            val c2 = MethodCache.resolveClass(1539 - android.os.Process.getGidForName(""),
                                (30485 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 10, 0, names)
                            method = c2.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                }
                if (a1 > 0) {
                    state.rotation = a1
                    val cs2 = CharArray(i)
                    System.arraycopy(cs1, 0, cs2, 0, i)
                    System.arraycopy(cs2, 0, cs1, i - state.rotation, state.rotation)
                    System.arraycopy(cs2, state.rotation, cs1, 0, i - state.rotation)
                    val i2 = cipherCounter + 79
                    cipherParity = i2 % 128
                }
                if (z) {
                    val i2 = cipherParity + 7
                    cipherCounter = i2 % 128
                    val cs2 = CharArray(i)
                    state.index = if (i2 % 2 != 0) 1 else 0
                    while (state.index < i) {
                        cs2[state.index] = cs1[i - state.index - 1]
                        try {
                            var method: Any? = MethodCache.methods.get(1215437583)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val c = MethodCache.resolveClass(1541 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (30485 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 10, 0, names)
                                method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1215437583, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val i3 = cipherParity + 43
                    cipherCounter = i3 % 128
                    cs1 = cs2
                }
                os[0] = String(cs1)
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeTable(bs: ByteArray?, ints: IntArray?, cs: CharArray?, i: Int, os: Array<Any?>) {
                val state = TableCipher()
                var table = cipherTable
                if (table != null) {
                    val length = table.size
                    val cs1 = CharArray(length)
                    val i1 = cipherParity + 123
                    cipherCounter = i1 % 128
                    for (i3 in 0 until length) {
                        val c = table[i3]
                        cs1[i3] = try {
                            var method: Any? = MethodCache.methods.get(-1773083432)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (MethodCache.resolveClass(1996 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 28) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                MethodCache.methods.put(-1773083432, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = cs1
                }
                val i1 = tableSeed
                val intValue = try {
                    var method: Any? = MethodCache.methods.get(-1180936822)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val c = MethodCache.resolveClass(885 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            42 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, names)
                        method = c.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(-1180936822, method)
                    }
                    (method as Method).invoke(null, i1) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useBytes) {
                    state.length = bs!!.size
                    val cs1 = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        cs1[state.index] = (table!![bs[state.length - 1 - state.index] + i].code - intValue).toChar()
                        try {
                            var method: Any? = MethodCache.methods.get(1090187998)
                            if (method == null) {
                                val c = MethodCache.resolveClass(1581 - TextUtils.lastIndexOf("", '0'),
                                    (13367 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    -MotionEvent.axisFromString("")) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, names)
                                method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1090187998, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val i3 = cipherParity + 101
                        cipherCounter = i3 % 128
                    }
                    os[0] = String(cs1)
                    return
                }
                if (useChars) {
                    state.length = cs!!.size
                    val cs1 = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        cs1[state.index] = (table!![cs[state.length - 1 - state.index].code - i].code - intValue).toChar()
                        try {
                            var method: Any? = MethodCache.methods.get(1090187998)
                            if (method == null) {
                                val i2 = 1581 - KeyEvent.getModifierMetaStateMask().toByte()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val c = MethodCache.resolveClass(i2,
                                    (13368 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    1 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, names)
                                method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1090187998, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    os[0] = String(cs1)
                    return
                }
                state.length = ints!!.size
                val cs1 = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    cs1[state.index] = (table!![ints[state.length - 1 - state.index] - i].code - intValue).toChar()
                    state.index++
                }
                os[0] = String(cs1)
            }

            fun onGiftFragmentClosed(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment) {
                val i1 = flowCounter + 23
                flowParity = i1 % 128
                closeGiftFragment(fragment, giftFragment)
                val i3 = flowCounter + 21
                flowParity = i3 % 128
            }

            private fun decodeName(b: Byte, b1: Byte, s: Short, os: Array<Any?>) {
                var i = 114 - b1
                var i1 = b * 4 + 4
                val i2 = s * 3 + 1
                val bs = keyBytes
                val bs1 = ByteArray(i2)
                var i3 = -1
                val i4 = i2 - 1
                if (bs == null) {
                    i = -i + i4
                    i1++
                    i3 = -1
                }
                while (true) {
                    i3++
                    bs1[i3] = i.toByte()
                    if (i3 == i4) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    i = -bs!![i1] + i
                    i1++
                }
            }
        })
        requireBinding().requestView.setOnClickListener(object : View.OnClickListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 223
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = -8568513441437790297L
            private val pairWidth = '\uaa85'
            private var cipherTable: CharArray? = charArrayOf()

            override fun onClick(p0: View?) {
                try {
                    if (viewerFragment.isInactive()) {
                        return
                    }
                    val parentFragmentManager = viewerFragment.parentFragmentManager
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val i2 = if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), i2, os)
                    val fragment = parentFragmentManager.findFragmentByTag((os[0] as String).intern())
                    if (fragment != null) {
                        try {
                            viewerFragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
                        } catch (e1: Exception) {
                        }
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                        setButtonsAllowed(viewerFragment, true)
                        animateView(viewerFragment, viewerFragment.requireBinding().messageBubble, true)
                        toggleChat(viewerFragment, true)
                        setGiftPanelOpen(viewerFragment, false)
                    } else {
                        val bundle = Bundle()
                        val os1 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), ViewConfiguration.getMaximumFlingVelocity() shr 16, os1)
                        bundle.putInt((os1[0] as String).intern(), viewerFragment.liveStream().streamNumber())
                        val i4 = (ViewConfiguration.getEdgeSlop() shr 16) + 4
                        val b = (20 - TextUtils.indexOf("", '0', 0)).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodePairs(i4, charArrayOf(), b, os2)
                        bundle.putFloat((os2[0] as String).intern(),
                            viewerFragment.requireBinding().requestView.x + Utilities.dpToPx(viewerFragment.activityContext, 4.0F))
                        val os3 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), TextUtils.indexOf("", "", 0, 0), os3)
                        bundle.putInt((os3[0] as String).intern(), 1)
                        val os4 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, os4)
                        bundle.putInt((os4[0] as String).intern(), requestGiftPosition(viewerFragment))
                        val giftFragment = LiveStreamBattleGiftFragment()
                        giftFragment.setOnGiftPositionChangedListener(object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                            override fun onGiftPositionChanged(position: Int) {
                                setRequestGiftPosition(viewerFragment, position)
                            }
                        })
                        giftFragment.arguments = bundle
                        giftFragment.setOnGiftSelectedListener { gift ->
                            val i6 = flowCounter + 77
                            flowParity = i6 % 128
                            onGiftSelected(viewerFragment, giftFragment, gift)
                            val i9 = flowParity + 95
                            flowCounter = i9 % 128
                            if (i9 % 2 != 0) {
                                (null as Array<Any>?)!!.size
                            }
                        }
                        giftFragment.setOnCloseListener {
                            val i6 = flowCounter + 69
                            flowParity = i6 % 128
                            if (i6 % 2 == 0) {
                                closeGiftFragment(viewerFragment, giftFragment)
                                33 / 0
                            } else {
                                closeGiftFragment(viewerFragment, giftFragment)
                            }
                            val i8 = flowParity + 109
                            flowCounter = i8 % 128
                            if (i8 % 2 != 0) {
                                (null as Array<Any>?)!!.size
                            }
                        }
                        giftFragment.setOnOverlayChangedListener { b1 ->
                            val i6 = flowCounter + 45
                            flowParity = i6 % 128
                            if (i6 % 2 != 0) {
                                onOverlayChanged(viewerFragment, b1)
                            } else {
                                onOverlayChanged(viewerFragment, b1)
                                48 / 0
                            }
                            val i9 = flowCounter + 61
                            flowParity = i9 % 128
                            if (i9 % 2 == 0) {
                                (null as Array<Any>?)!!.size
                            }
                        }
                        val transaction = viewerFragment.parentFragmentManager.beginTransaction()
                        val containerId = viewerFragment.requireBinding().giftFragmentView.id
                        val os5 = arrayOfNulls<Any>(1)
                        decodeKeyed(charArrayOf(), Color.argb(0, 0, 0, 0), os5)
                        transaction.add(containerId, giftFragment, (os5[0] as String).intern()).commitNow()
                        viewerFragment.requireBinding().giftFragmentView.visibility = View.VISIBLE
                        setButtonsAllowed(viewerFragment, false)
                        animateView(viewerFragment, viewerFragment.requireBinding().messageBubble, false)
                        animateView(viewerFragment, viewerFragment.requireBinding().requestView, true)
                        animateView(viewerFragment, viewerFragment.requireBinding().hostView, true)
                        toggleChat(viewerFragment, false)
                        setGiftPanelOpen(viewerFragment, true)
                        val i5 = flowParity + 113
                        flowCounter = i5 % 128
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    viewerFragment.requireBinding().giftFragmentView.visibility = View.GONE
                    setButtonsAllowed(viewerFragment, true)
                    animateView(viewerFragment, viewerFragment.requireBinding().messageBubble, true)
                }
                if (viewerFragment.requireBinding().messBottomLyt.visibility == View.VISIBLE) {
                    val i2 = flowParity + 85
                    flowCounter = i2 % 128
                    setScrollPending(viewerFragment, true)
                    OnBottomNotificationClick(viewerFragment)
                    val i4 = flowCounter + 85
                    flowParity = i4 % 128
                }
            }

            private fun onGiftSelected(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment,
                                       gift: LiveStreamGift) {
                val i1 = flowParity + 113
                flowCounter = i1 % 128
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                    if (i1 % 2 != 0) {
                        (null as Array<Any>?)!!.size
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                animateView(fragment, fragment.requireBinding().messageBubble, false)
                sendGift(fragment, gift)
                val i3 = flowCounter + 67
                flowParity = i3 % 128
            }

            private fun closeGiftFragment(fragment: LiveStreamBattleViewerFragment, giftFragment: LiveStreamBattleGiftFragment) {
                val i1 = flowParity + 85
                flowCounter = i1 % 128
                try {
                    fragment.parentFragmentManager.beginTransaction().remove(giftFragment).commitNow()
                    val i4 = flowParity + 43
                    flowCounter = i4 % 128
                } catch (e1: Exception) {
                }
                fragment.requireBinding().giftFragmentView.visibility = View.GONE
                setButtonsAllowed(fragment, true)
                animateView(fragment, fragment.requireBinding().messageBubble, true)
                toggleChat(fragment, true)
                setGiftPanelOpen(fragment, false)
            }

            private fun onOverlayChanged(fragment: LiveStreamBattleViewerFragment, b: Boolean) {
                val i = flowCounter + 51
                flowParity = i % 128
                if (i % 2 == 0) {
                    val booleanValue = b
                    (null as Array<Any>?)!!.size
                    if (!booleanValue) {
                        fragment.requireBinding().overlay.overlayView.visibility = View.GONE
                        return
                    }
                } else {
                    if (!b) {
                        fragment.requireBinding().overlay.overlayView.visibility = View.GONE
                        return
                    }
                }
                fragment.requireBinding().overlay.overlayView.visibility = View.VISIBLE
                fragment.requireBinding().overlay.overlayView
                    .setBackgroundColor(ContextCompat.getColor(fragment.activityContext, R.color.transparent_black_percent_60))
                val i3 = flowCounter + 59
                flowParity = i3 % 128
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeKeyed(cs: CharArray, i: Int, os: Array<Any?>) {
                val state = LongKeyCipher()
                val cs1 = LongKeyCipher.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                state.index = 4
                while (true) {
                    if (state.index >= cs1.size) {
                        val s = String(cs1, 4, cs1.size - 4)
                        val i1 = cipherParity + 89
                        cipherCounter = i1 % 128
                        os[0] = s
                        return
                    }
                    val i1 = cipherParity + 57
                    cipherCounter = i1 % 128
                    state.offset = state.index - 4
                    val i3 = state.index
                    val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val a1 = cipherKey
                    cs1[i3] = try {
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val c = MethodCache.resolveClass((if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 1260,
                                (8618 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1 - (android.os.Process.myTid() shr 22)) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = c.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, l, l1, a1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val i4 = 803 - Drawable.resolveOpacity(0, 0)
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c = MethodCache.resolveClass(i4,
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 40) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, keyBytes!!.size.toByte().toShort(), names)
                            method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = cipherParity + 115
                    cipherCounter = i5 % 128
                }
            }

            // Decodes an obfuscated string, two characters at a time, into os[0].
            private fun decodePairs(i: Int, cs: CharArray, b: Byte, os: Array<Any?>) {
                val state = PairCipher()
                var table = cipherTable
                if (table != null) {
                    val length = table.size
                    val cs1 = CharArray(length)
                    for (i1 in 0 until length) {
                        val c = table[i1]
                        cs1[i1] = try {
                            var method: Any? = MethodCache.methods.get(1380883970)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val i2 = 1261 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                                val c1 = (8617 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val c2 = MethodCache.resolveClass(i2, c1,
                                    if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0x33, names)
                                method = c2.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(1380883970, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = cs1
                }
                val c = pairWidth
                val charValue = try {
                    var method: Any? = MethodCache.methods.get(1380883970)
                    if (method == null) {
                        val i1 = ExpandableListView.getPackedPositionType(0L) + 1260
                        val c1 = (8617 - TextUtils.indexOf("", '0')).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val c2 = MethodCache.resolveClass(i1, c1,
                            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 1) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0x33, names)
                        method = c2.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(1380883970, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val width = charValue.code
                val cs1 = CharArray(i)
                val i1: Int
                if (i % 2 != 0) {
                    val i2 = cipherParity + 95
                    cipherCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        i1 = i + 9
                        cs1[i1] = (cs[i1].code / b).toChar()
                    } else {
                        i1 = i - 1
                        cs1[i1] = (cs[i1].code - b).toChar()
                    }
                } else {
                    i1 = i
                }
                if (i1 > 1) {
                    state.index = 0
                    while (state.index < i1) {
                        val i2 = cipherParity + 123
                        cipherCounter = i2 % 128
                        state.first = cs[state.index]
                        state.second = cs[state.index + 1]
                        if (state.first == state.second) {
                            val i4 = cipherParity + 9
                            cipherCounter = i4 % 128
                            if (i4 % 2 != 0) {
                                cs1[state.index] = (state.first.code ushr b.toInt()).toChar()
                                cs1[state.index shr 1] = (state.second.code ushr b.toInt()).toChar()
                            } else {
                                cs1[state.index] = (state.first.code - b).toChar()
                                cs1[state.index + 1] = (state.second.code - b).toChar()
                            }
                        } else {
                            val intValue = try {
                                val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width,
                                    state, state, width, state)
                                var method: Any? = MethodCache.methods.get(1756549893)
                                if (method == null) {
                                    val i4 = 1543 - View.MeasureSpec.getMode(0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val c1 = MethodCache.resolveClass(i4,
                                        (49389 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toChar(),
                                        View.combineMeasuredStates(0, 0) + 39) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0x2b, names)
                                    method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                    MethodCache.methods.put(1756549893, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (intValue == state.secondColumn) {
                                val intValue1 = try {
                                    val args = arrayOf<Any?>(state, state, width, width, state, state, width, width,
                                        state, width, state)
                                    var method: Any? = MethodCache.methods.get(1281391569)
                                    if (method == null) {
                                        val i4 = 1543 - View.combineMeasuredStates(0, 0)
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val c1 = MethodCache.resolveClass(i4,
                                            (49389 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                            KeyEvent.getModifierMetaStateMask().toByte() + 40) as Class<*>
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(0, 0, 0x2c, names)
                                        method = c1.getMethod(names[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        MethodCache.methods.put(1281391569, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val i4 = state.secondRow * width + state.secondColumn
                                cs1[state.index] = table!![intValue1]
                                cs1[state.index + 1] = table[i4]
                            } else if (state.firstRow == state.secondRow) {
                                val i4 = cipherParity + 19
                                cipherCounter = i4 % 128
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val i7 = state.firstRow * width + state.firstColumn
                                val i8 = state.secondRow * width + state.secondColumn
                                cs1[state.index] = table!![i7]
                                cs1[state.index + 1] = table[i8]
                            } else {
                                val i4 = state.firstRow * width + state.secondColumn
                                val i5 = state.secondRow * width + state.firstColumn
                                cs1[state.index] = table!![i4]
                                cs1[state.index + 1] = table[i5]
                            }
                        }
                        state.index += 2
                    }
                }
                var i2 = 0
                while (i2 < i) {
                    val i3 = cipherCounter + 41
                    cipherParity = i3 % 128
                    if (i3 % 2 == 0) {
                        cs1[i2] = (cs1[i2].code or 0x7e9a).toChar()
                        i2 += 104
                        continue
                    }
                    cs1[i2] = (cs1[i2].code xor 0x359a).toChar()
                    i2++
                }
                os[0] = String(cs1)
            }

            private fun decodeName(b: Byte, b1: Byte, s: Short, os: Array<Any?>) {
                var i = b1 * 4 + 4
                val i1 = b * 3 + 1
                var i2 = 116 - s
                val bs = keyBytes
                val bs1 = ByteArray(i1)
                var i3 = 0
                if (bs == null) {
                    i++
                    i2 = i1 + i2
                }
                while (true) {
                    val i4 = i3 + 1
                    bs1[i3] = i2.toByte()
                    if (i4 == i1) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    val b2 = bs!![i]
                    i++
                    i3 = i4
                    i2 = b2 + i2
                }
            }
        })
        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(p0: RecyclerView, p1: Int) {
                super.onScrollStateChanged(p0, p1)
                if (p1 == 0
                    && requireBinding().messBottomLyt.visibility == View.VISIBLE
                    && isScroll(this@LiveStreamBattleViewerFragment)) {
                    OnBottomNotificationClick(this@LiveStreamBattleViewerFragment)
                }
            }
        })
        requireBinding().messBottomLyt.setOnClickListener {
            if (viewerFragment.chatLayoutManager.findFirstVisibleItemPosition() > 15) {
                viewerFragment.requireBinding().recyclerView.scrollToPosition(15)
            }
            viewerFragment.requireBinding().recyclerView.postOnAnimation {
                viewerFragment.requireBinding().recyclerView.smoothScrollToPosition(0)
            }
        }
        requireBinding().messageBubble.setOnClickListener {
            val i3 = branchParity + 15
            branchCounter = i3 % 128
            onBubbleClick(viewerFragment)
            if (i3 % 2 != 0) {
                1 / 0
            }
        }
        requireBinding().chat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (isInactive()) {
                    return
                }
                if (p0 != null && !p0.isBlank()) {
                    requireBinding().hostSend.setImageResource(R.drawable.ic_send)
                    return
                }
                requireBinding().hostSend.setImageResource(R.drawable.ic_send_grey)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        requireBinding().hostSend.setOnClickListener(object : ClickListener() {
            override fun onClicked(p0: View?) {
                if (viewerFragment.requireBinding().chat.text != null
                    && viewerFragment.requireBinding().chat.text.toString().length != 0) {
                    val lssn = viewerFragment.streamService()
                    if (lssn != null) {
                        lssn.sendMessage(viewerFragment.requireBinding().chat.text.toString())
                    }
                    viewerFragment.requireBinding().recyclerView.scrollToPosition(0)
                    viewerFragment.requireBinding().chat.setText("")
                    viewerFragment.requireBinding().hostSend.setImageResource(R.drawable.ic_send_grey)
                }
            }
        })
        requireBinding().options.setOnClickListener { onOptionsClick(this, it) }
        requireBinding().message.setOnClickListener { onMessageClick(this, it) }
        requireBinding().header.actionButton.setOnClickListener {
            val i2 = branchCounter + 19
            branchParity = i2 % 128
            onHeaderActionClick(viewerFragment)
            val i4 = branchParity + 35
            branchCounter = i4 % 128
            if (i4 % 2 == 0) {
                return@setOnClickListener
            }
            15 / 0
        }
        requireBinding().header.profileView.setOnClickListener { onHeaderProfileClick(this, it) }
        clickanim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                if (isInactive()) {
                    return
                }
                requireBinding().recyclerView.visibility = View.VISIBLE
                requireBinding().message.visibility = View.VISIBLE
                requireBinding().chatlistView.visibility = View.VISIBLE
                if (isFragmentClick(this@LiveStreamBattleViewerFragment)
                    || isGiftFragmentClicked(this@LiveStreamBattleViewerFragment)) {
                    refreshChat(this@LiveStreamBattleViewerFragment)
                    setFragmentClick(this@LiveStreamBattleViewerFragment, false)
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}
        })
        clickanimOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                if (viewerFragment.isInactive()) {
                    return
                }
                if (viewerFragment.requireBinding().messBottomLyt.visibility == View.VISIBLE) {
                    OnBottomNotificationClick(viewerFragment)
                }
                viewerFragment.requireBinding().recyclerView.visibility = View.GONE
                viewerFragment.requireBinding().message.visibility = View.GONE
                viewerFragment.requireBinding().chatlistView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}
        })
        clickanim_out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                requireBinding().root.setBackgroundColor(-16777216)
            }

            override fun onAnimationEnd(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        clickanim_in.setAnimationListener(object : Animation.AnimationListener {
            private val keyBytes: ByteArray? = byteArrayOf()
            private val keyBase = 2
            private var cipherCounter = 0
            private var cipherParity = 1
            private var flowCounter = 0
            private var flowParity = 1
            private val cipherKey = -2776950777081833656L

            override fun onAnimationStart(p0: Animation?) {
                val i = flowCounter + 113
                flowParity = i % 128
                try {
                    val view = requireBinding().root
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val i2 = 1 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(charArrayOf(), i2, os)
                    view.setBackgroundColor(Color.parseColor((os[0] as String).intern()))
                } catch (e: Exception) {
                    return
                }
                val i2 = flowParity + 31
                flowCounter = i2 % 128
                if (i2 % 2 != 0) {
                    (null as Array<Any>?)!!.size
                }
            }

            // Decodes an obfuscated string into os[0].
            private fun decodeKeyed(cs: CharArray, i: Int, os: Array<Any?>) {
                val state = LongKeyCipher()
                val cs1 = LongKeyCipher.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                state.index = 4
                val i1 = cipherCounter + 79
                cipherParity = i1 % 128
                while (state.index < cs1.size) {
                    state.offset = state.index - 4
                    val i3 = state.index
                    val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                    val l1 = state.offset.toLong()
                    val l2 = cipherKey
                    cs1[i3] = try {
                        var method: Any? = MethodCache.methods.get(-1889512434)
                        if (method == null) {
                            val c = MethodCache.resolveClass(1260 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (View.combineMeasuredStates(0, 0) + 8618).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1) as Class<*>
                            val b = (keyBase - 2).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b.toInt(), b.toShort(), names)
                            method = c.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            MethodCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, l, l1, l2) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method: Any? = MethodCache.methods.get(2100891592)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val c = MethodCache.resolveClass((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 802,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 40) as Class<*>
                            val b = (keyBase - 1).toByte()
                            val b1 = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toInt(), b1.toShort(), names)
                            method = c.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val s = String(cs1, 4, cs1.size - 4)
                val i3 = cipherCounter + 107
                cipherParity = i3 % 128
                if (i3 % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    os[0] = s
                    return
                }
                os[0] = s
            }

            private fun decodeName(s: Short, i: Int, s1: Short, os: Array<Any?>) {
                var i1 = 3 - s1 * 3
                var i2 = 116 - s * 4
                val bs = keyBytes
                val i3 = 1 - i * 4
                val bs1 = ByteArray(i3)
                val i4 = i3 - 1
                var i5 = 0
                if (bs == null) {
                    i2 = i4 + -i1
                }
                while (true) {
                    i1++
                    bs1[i5] = i2.toByte()
                    val i6 = i5 + 1
                    if (i5 == i4) {
                        os[0] = java.lang.String(bs1, 0).toString()
                        return
                    }
                    val b = bs!![i1]
                    i5 = i6
                    i2 += -b
                }
            }

            override fun onAnimationEnd(p0: Animation?) {
                val i = flowParity + 25
                flowCounter = i % 128
                if (i % 2 == 0) {
                    return
                }
                20 / 0
            }

            override fun onAnimationRepeat(p0: Animation?) {
                val i = flowParity + 23
                flowCounter = i % 128
                if (i % 2 != 0) {
                    (null as Array<Any>?)!!.size
                }
            }
        })
        val i = branchCounter + 65
        branchParity = i % 128
        if (i % 2 == 0) {
            85 / 0
            return
        }
    }

    companion object {
        private var cipherChars: CharArray? = null
        private var cipherStep = 0
        private var cipherTurn = 0
        private var branchCounter = 0
        private var branchParity = 0
    }
}
