package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    companion object {
        private var stringTable: CharArray? = null
        private var stringKey = 0L

        @JvmField
        val encodedBytes = byteArrayOf()

        @JvmField
        val encodedBase = 65

        private var decodeCounter = 0
        private var decodeCounterNext = 1

        // Branch counters stepped by every accessor; their odd/even checks guard trap statements.
        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowCounterNext = 1

        init {
            initStringTable()
            val i = flowCounterNext + 17
            flowCounter = i % 128
            val i1 = i % 2
        }

        fun newInstance(): LiveStreamHostFragment {
            val bundle = Bundle()
            val fragment = LiveStreamHostFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun isIconVisible(fragment: LiveStreamHostFragment): Boolean {
            val i = flowCounter + 45
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 98 else 96
            val visible = fragment.iconVisible
            if (marker != 96) {
                val trap = 55 / 0
            }
            return visible
        }

        @JvmStatic
        fun isBrowserReady(fragment: LiveStreamHostFragment): Boolean {
            val i = flowCounterNext + 55
            flowCounter = i % 128
            val i1 = i % 2
            val ready = fragment.browserReady
            val i2 = flowCounter + 105
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 68 else 46) != 68) {
                return ready
            }
            val trap = 93 / 0
            return ready
        }

        @JvmStatic
        fun getExternalFlag(fragment: LiveStreamHostFragment): Boolean {
            val i = flowCounterNext + 25
            flowCounter = i % 128
            val flag: Boolean
            if ((if (i % 2 != 0) 1 else 0) != 1) {
                flag = fragment.externalFlag
            } else {
                flag = fragment.externalFlag
                val trap = 76 / 0
            }
            return flag
        }

        @JvmStatic
        fun runRefreshHostViews(fragment: LiveStreamHostFragment) {
            val i = flowCounterNext + 81
            flowCounter = i % 128
            val i1 = i % 2
            fragment.refreshHostViews()
            val i2 = flowCounter + 49
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 1 else 0) != 0) {
                val trap = 52 / 0
            }
        }

        @JvmStatic
        fun runUpdateControls(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 113
            flowCounterNext = i % 128
            val i1 = i % 2
            fragment.updateControls(z)
            val i3 = flowCounterNext + 39
            flowCounter = i3 % 128
            if ((if (i3 % 2 != 0) 0 else 1) == 1) {
                return
            }
            (null as Array<Any>?)!!.size
        }

        @JvmStatic
        fun runShowGift(fragment: LiveStreamHostFragment, gift: LiveStreamGift) {
            val i = flowCounterNext + 43
            flowCounter = i % 128
            val i1 = i % 2
            fragment.showGift(gift)
            val i2 = flowCounter + 85
            flowCounterNext = i2 % 128
            val i3 = i2 % 2
        }

        @JvmStatic
        fun runAnimateView(fragment: LiveStreamHostFragment, view: CloverView, z: Boolean, i: Int) {
            val i2 = flowCounter + 81
            flowCounterNext = i2 % 128
            val i4 = i2 % 2
            fragment.animateView(view, z, i)
            val i5 = flowCounterNext + 103
            flowCounter = i5 % 128
            if ((if (i5 % 2 != 0) 48 else 86) != 86) {
                (null as Array<Any>?)!!.size
            }
        }

        @JvmStatic
        fun runToggleOverlay(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 27
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 1 else 0
            fragment.toggleOverlay(z)
            if (marker == 1) {
                (null as Any?)!!.hashCode()
            }
        }

        @JvmStatic
        fun setInterfaceReady(fragment: LiveStreamHostFragment, interfaceReady: Boolean) {
            val i = flowCounterNext + 109
            flowCounter = i % 128
            if ((if (i % 2 != 0) 0 else 1) != 1) {
                fragment.interfaceReady = interfaceReady
                (null as Array<Any>?)!!.size
            } else {
                fragment.interfaceReady = interfaceReady
            }
            val i1 = flowCounter + 59
            flowCounterNext = i1 % 128
            if ((if (i1 % 2 == 0) 1 else 0) != 1) {
                return
            }
            val trap = 37 / 0
        }

        @JvmStatic
        fun setReadDone(fragment: LiveStreamHostFragment, readDone: Boolean) {
            val i = flowCounter + 1
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 32 else 63
            fragment.readDone = readDone
            if (marker == 32) {
                (null as Array<Any>?)!!.size
            }
        }

        @JvmStatic
        fun setRemoteActive(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 47
            flowCounter = i % 128
            val i1 = i % 2
            fragment.remoteActive = z
            val i2 = flowCounterNext + 69
            flowCounter = i2 % 128
            val i3 = i2 % 2
        }

        @JvmStatic
        fun setIconVisible(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 125
            flowCounterNext = i % 128
            val i1 = i % 2
            fragment.iconVisible = z
            val i2 = flowCounter + 105
            flowCounterNext = i2 % 128
            val i3 = i2 % 2
        }

        @JvmStatic
        fun setExternalFlag(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 51
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 0 else 1
            fragment.externalFlag = z
            if (marker == 0) {
                (null as Array<Any>?)!!.size
            }
        }

        @JvmStatic
        fun runResetViews(fragment: LiveStreamHostFragment) {
            val i1 = flowCounterNext + 119
            flowCounter = i1 % 128
            val marker = if (i1 % 2 != 0) 46 else 73
            fragment.resetViews()
            if (marker != 73) {
                (null as Array<Any>?)!!.size
            }
            val i4 = flowCounterNext + 81
            flowCounter = i4 % 128
            val i5 = i4 % 2
        }

        @JvmStatic
        fun setConnectionActive(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 67
            flowCounter = i % 128
            val marker = if (i % 2 != 0) 92 else 42
            fragment.connectionActive = z
            if (marker != 42) {
                (null as Any?)!!.hashCode()
            }
        }

        @JvmStatic
        fun getLayoutManager(fragment: LiveStreamHostFragment): LinearLayoutManager {
            val i = flowCounter + 61
            flowCounterNext = i % 128
            val manager: LinearLayoutManager
            if ((if (i % 2 == 0) 0 else 1) != 0) {
                manager = fragment.layoutManager
            } else {
                manager = fragment.layoutManager
                (null as Array<Any>?)!!.size
            }
            return manager
        }

        @JvmStatic
        fun runSetPanelShown(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 7
            flowCounterNext = i % 128
            val i1 = i % 2
            fragment.setPanelShown(z)
            val i3 = flowCounter + 35
            flowCounterNext = i3 % 128
            if ((if (i3 % 2 == 0) 47 else 60) == 60) {
                return
            }
            (null as Array<Any>?)!!.size
        }

        @JvmStatic
        fun hostBinding(fragment: LiveStreamHostFragment): FragmentLiveStreamHostBinding {
            val i1 = flowCounterNext + 17
            flowCounter = i1 % 128
            val marker = if (i1 % 2 != 0) 1 else 0
            val binding = fragment.binding
            if (marker != 0) {
                val trap = 66 / 0
            }
            val i2 = flowCounterNext + 13
            flowCounter = i2 % 128
            val i3 = i2 % 2
            return binding
        }

        @JvmStatic
        fun setBrowserActive(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 47
            flowCounter = i % 128
            val i1 = i % 2
            fragment.browserActive = z
            val i2 = flowCounter + 117
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 57 else 68) != 57) {
                return
            }
            (null as Array<Any>?)!!.size
        }

        @JvmStatic
        fun getNotifyCount(fragment: LiveStreamHostFragment): Int {
            val i = flowCounter + 47
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 1 else 0
            val notifyCount = fragment.notifyCount
            if (marker != 0) {
                (null as Any?)!!.hashCode()
            }
            val i2 = flowCounter + 99
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 7 else 8) != 8) {
                (null as Any?)!!.hashCode()
                return notifyCount
            }
            return notifyCount
        }

        @JvmStatic
        fun runUpdateStreamState(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 13
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 42 else 6
            fragment.updateStreamState(z)
            if (marker != 6) {
                (null as Any?)!!.hashCode()
            }
        }

        @JvmStatic
        fun setCallbackPending(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 89
            flowCounter = i % 128
            val marker = if (i % 2 != 0) 89 else 1
            fragment.callbackPending = z
            if (marker == 89) {
                (null as Array<Any>?)!!.size
            }
        }

        @JvmStatic
        fun runRefreshChat(fragment: LiveStreamHostFragment) {
            val i = flowCounterNext + 99
            flowCounter = i % 128
            val marker = if (i % 2 != 0) 1 else 0
            fragment.refreshChat()
            if (marker == 1) {
                (null as Array<Any>?)!!.size
            }
        }
    }

    private var externalFlag = false
    private var layoutReady = false
    private var baseReady = false
    private var dragStart = 0f
    private var chatAdapter: LiveChatStreamAdapter? = null
    private var viewerCount = 0
    private var heartCount = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var giftCount = 0
    private var screenWidth = 0
    private var screenHeight = 0
    private var connected = false
    private var callbackPending = false
    private var connectionActive = false
    private var retryCount = 0
    private var dragOffset = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var elapsedSeconds = 0
    private var browserActive = false
    private var browserReady = false
    private var vibrator: Vibrator? = null
    private var remoteActive = false
    internal var accessCount = 0
    private var _binding: FragmentLiveStreamHostBinding? = null
    private var interfaceReady = false
    private var notifyCount = 0
    private var connectionFailed = false
    private var pendingSpecialGift: LiveStreamSpecialGift? = null
    private var readDone = false
    private var writeDone = false
    private var layoutManager = LinearLayoutManager(activityContext, 1, true)
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut = AlphaAnimation(1.0f, 0.0f)
    private var firstLoad = true
    private var giftQueue: MutableList<LiveStreamGift> = ArrayList()
    private val giftFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val giftFadeOut = AlphaAnimation(1.0f, 0.0f)
    private val chatFadeIn = AlphaAnimation(0.0f, 1.0f)
    private var enterAnimator = AnimatorSet()
    private var exitAnimator = AnimatorSet()
    private var internalCallbackEnabled = true
    private var giftEnterAnimator = AnimatorSet()
    private var giftExitAnimator = AnimatorSet()
    private var actionEnabled = true
    private var bonusEnterAnimator = AnimatorSet()
    private var bonusExitAnimator = AnimatorSet()
    private var itemEnabled = true
    private var audioEnabled = true
    private var handler = Handler(Looper.getMainLooper())
    private var iconVisible = true
    private var currentPage = 1
}
