package co.calvotro.clover.More.view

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

class LiveStreamVIPLadderFragment : BasicFragment() {

    companion object {
        private var branchSeed = 0
        private var branchState = 0
    }

    private var viewBinding: FragmentLiveStreamVipLadderBinding? = null

    private lateinit var adapter: LiveStreamVIPLadderAdapter
    private var isPremium = false
    private var levelId: Int = 0
    private var cardWidth: Int = 0

    private lateinit var layoutManager: BaseLinearLayoutManager

    private var streamTitle: String = ""
    private val ladder = LiveStreamVIPLadder()

    private val ladderLimit = 150

    private val argKey: String
    private val titleKey: String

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
        setBindingKey((bindingKeyOut[0] as String).intern())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startSeed = branchSeed + 89
        branchState = startSeed % 128
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            val argSeed = branchState + 85
            branchSeed = argSeed % 128

            val length = PointF.length(0.0f, 0.0f)
            val titleArgOut = arrayOfNulls<Any>(1)
            decodeString(
                View.resolveSize(0, 0).toShort(),
                1353314684 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 63,
                799138625 - KeyEvent.keyCodeFromString(""),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toByte(),
                titleArgOut
            )
            streamTitle = arguments.getString((titleArgOut[0] as String).intern(), "")

            val levelArgOut = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                1353314711 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                -60 - Color.red(0),
                799138627 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                KeyEvent.getDeadChar(0, 0).toByte(),
                levelArgOut
            )
            levelId = arguments.getInt((levelArgOut[0] as String).intern(), 0)
        }

        val center = ControlCenter.clearInstance()
        val centerKeyOut = arrayOfNulls<Any>(1)
        decryptString(
            View.MeasureSpec.getMode(0).toChar(), charArrayOf(), charArrayOf(),
            ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), centerKeyOut
        )
        center.setExpiredAlt((centerKeyOut[0] as String).intern())

        val manager = PreferencesManager.saveDefaults()
        val flagKeyOut = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getCapsMode("", 0, 0).toShort(),
            1353314690 + TextUtils.indexOf("", '0', 0, 0),
            (KeyEvent.getMaxKeyCode() shr 16) - 52,
            799138628 - TextUtils.indexOf("", '0', 0),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            flagKeyOut
        )
        isPremium = manager.getFlag((flagKeyOut[0] as String).intern())

        val endSeed = branchSeed + 49
        branchState = endSeed % 128
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentLiveStreamVipLadderBinding.inflate(inflater, container, false)

        layoutManager = BaseLinearLayoutManager(fragmentContext)
        layoutManager.useCenterMode()

        cardWidth = Utilities.dpToPx(fragmentContext, 45f)

        val levels = ladder.level
        adapter = LiveStreamVIPLadderAdapter(fragmentContext, levels)

        binding().apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false

            slider.setEnableDragging(false)
        }

        return binding().root
    }
}
