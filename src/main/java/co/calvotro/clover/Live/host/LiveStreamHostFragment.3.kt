package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding
import java.util.ArrayList

/**
 * Host screen for a live stream.
 */
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var binding: FragmentLiveStreamHostBinding? = null

    /**
     * Valid only between onCreateView and the view being torn down; any access outside that window
     * throws a NullPointerException.
     */
    private val viewBinding: FragmentLiveStreamHostBinding
        get() = binding!!

    private var compatFlag = false
    private var api26Flag = false
    private var baseFlag = false
    private var originAlpha = 0f
    private var pendingFlag = false
    private var connectedFlag = false
    private var initialized = false
    private var failedFlag = false
    private var readyFlag = false
    private var writeFlag = false
    private var pendingGift: LiveStreamSpecialGift? = null
    private var vibrator: Vibrator? = null

    // animations
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut = AlphaAnimation(1.0f, 0.0f)
    private val fadeIn2 = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut2 = AlphaAnimation(1.0f, 0.0f)
    private val fadeIn3 = AlphaAnimation(0.0f, 1.0f)

    //colors
    private var transparentBlack = 0
    private var blockerColor = 0
    private var blockerFilter: PorterDuffColorFilter? = null
    internal var scrimColor = 0
    private var redColor = 0
    private var purpleColor = 0
    private var orangeColor = 0
    private var overlayColor = 0
    private var twoDpPixels = 0

    private var gifts: List<LiveStreamGift> = ArrayList()
    private var internalCallbackSet = true
    private var blockerHideAnimationSet = AnimatorSet()
    private var firstLayout = true
    private var handler = Handler(Looper.getMainLooper())
    private var connectionStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentBlack = ContextCompat.getColor(mContext, R.color.transparent_black_percent_70)
        blockerColor = ContextCompat.getColor(mContext, R.color.live_stream_button_blocker)
        // Alpha 180 of 255 is about 71% opaque, so the grey tint only partly covers the drawable
        // under SRC_ATOP.
        blockerFilter = PorterDuffColorFilter(Color.argb(180, 155, 155, 155), PorterDuff.Mode.SRC_ATOP)
        redColor = ContextCompat.getColor(mContext, R.color.red)
        orangeColor = ContextCompat.getColor(mContext, R.color.cloverOrange)
        twoDpPixels = Utilities.dpToPixels(mContext, 2.0f)
        purpleColor = ContextCompat.getColor(mContext, R.color.cloverPurple)
        fadeIn.setDuration(200L)
        fadeOut.setDuration(200L)
        fadeIn2.setDuration(200L)
        scrimColor = ContextCompat.getColor(mContext, R.color.transparent_black_percent_90)
        fadeOut2.setDuration(200L)
        overlayColor = ContextCompat.getColor(mContext, R.color.transparent_black_percent_50)
        fadeIn3.setDuration(200L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLiveStreamHostBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupButtons()
        setupObservers()
        // The overlay is refreshed only on the first view creation for this fragment instance;
        // later view recreations skip it.
        if (firstLayout) {
            firstLayout = false
            refreshOverlay()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // From API 31 the vibrator comes from VibratorManager.defaultVibrator; older levels fetch
        // a Vibrator service directly.
        if (Build.VERSION.SDK_INT >= 31) {
            var systemService: Any? = null
            if (activity != null) {
                val c = Color.green(0).toChar()
                val i5 = 428 - TextUtils.getOffsetBefore("", 0)
                val i6 = 16 - View.resolveSize(0, 0)
                val os = arrayOfNulls<Any>(1)
                // decode writes its result into os[0], which is then used as the system service
                // name; the String cast throws if anything else is stored there.
                decode(c, i5, i6, os)
                systemService = activity.getSystemService((os[0] as String).intern())
            }
            // With no activity, the service stays null and vibrator ends up null on this path.
            val manager = systemService as VibratorManager?
            vibrator = manager?.defaultVibrator
        } else {
            var systemService: Any? = null
            if (activity != null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val c = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                val i2 = 444 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val i3 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 8
                val os = arrayOfNulls<Any>(1)
                decode(c, i2, i3, os)
                systemService = activity.getSystemService((os[0] as String).intern())
            }
            // Unlike the API 31 branch, this throws when the activity is null or the service
            // lookup returns null.
            vibrator = systemService!! as Vibrator
        }
    }

    override fun onResume() {
        super.onResume()
        // The host setting is written on every resume, whatever the stream info holds.
        SessionHelper.hostSetting().set(1L)
        // Each of these three settings is set only when its stream value is strictly positive;
        // zero or negative leaves it untouched.
        if (getStreamInfo().primaryValue() > 0L) {
            SessionHelper.primarySetting().set(1L)
        }
        if (getStreamInfo().secondaryValue() > 0L) {
            SessionHelper.secondarySetting().set(1L)
        }
        if (getStreamInfo().tertiaryValue() > 0L) {
            SessionHelper.tertiarySetting().set(1L)
        }
        api26Flag = true
    }

    fun refreshOverlay() {
        // With no bound service this only starts a connection and returns, so the stream views are
        // not set up on this call.
        if (getLiveStreamService() == null) {
            connectToService(true)
            return
        }
        val service: LiveStreamServiceNew = getLiveStreamService() ?: return
        // The callback is registered before the readiness check, so it is in place even when the
        // error path returns early.
        service.setCallback(this)
        if (!service.isReady()) {
            val c = (63206 - View.MeasureSpec.getMode(0)).toChar()
            val i4 = 452 - Color.red(0)
            val i5 = 53 - android.os.Process.getGidForName("")
            val os = arrayOfNulls<Any>(1)
            decode(c, i4, i5, os)
            // The message is decoded at runtime; 100000 is passed as the error code.
            showError(100000, (os[0] as String).intern())
            return
        }
        setupStreamViews()
        setupStreamInfo()
        // Live-state views are updated only while broadcasting; the pause flag below is applied in
        // both cases.
        if (service.isBroadcasting()) {
            showLiveState()
            updateLiveViews()
        }
        // A service that became null since the earlier check is treated as not paused.
        updateServiceFlag(getLiveStreamService()?.isPaused() ?: false)
    }
}
