package co.calvotro.clover.More.view

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.More.LiveStreamVIPLadderAdapter
import co.calvotro.clover.Utilities.ControlCenter
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding

class LiveStreamVIPLadderFragment : BasicFragment() {
	private lateinit var binding: FragmentLiveStreamVipLadderBinding
	private lateinit var adapter: LiveStreamVIPLadderAdapter
	private var layoutManager: BaseLinearLayoutManager? = null

	private var progressVisible = true

	private val ladderName: String
	private var apiId = 0
	private val ladderId: Int

	private var queryText = ""

	override fun onResume() {
	    val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 91
	    LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	    val parity = step % 2
		super.onResume()

		if (ControlCenter.getInstance().isActive()) {
			val innerStep = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 61
		    LiveStreamVIPLadderFragment.Companion.previousSequence = innerStep % 128
		    val center = ControlCenter.getInstance()
		    val decoded = arrayOfNulls<Any>(1)
		    if (innerStep % 2 != 0) {
		        decodeCharString((49418 - TextUtils.getTrimmedLength("")).toChar(), charArrayOf(), charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), decoded)
		    } else {
		        decodeCharString((49418 % TextUtils.getTrimmedLength("")).toChar(), charArrayOf(), charArrayOf(), View.MeasureSpec.makeMeasureSpec(1, 1), charArrayOf(), decoded)
		    }
		    center.storeValue((decoded[0] as String).intern())
		    refresh()
		}
	}

	override fun onHiddenChanged(hidden: Boolean) {
	    val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 105
	    LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	    val parity = step % 2
		super.onHiddenChanged(hidden)

		if (parity == 0) {
		    val length = (null as Array<Any?>?)!!.size
		}
		if (hidden) {
		    return
		}

		if (ControlCenter.getInstance().isActive()) {
			val innerStep = LiveStreamVIPLadderFragment.Companion.previousSequence + 45
		    LiveStreamVIPLadderFragment.Companion.sequenceIndex = innerStep % 128
		    val center = ControlCenter.getInstance()
		    val decoded = arrayOfNulls<Any>(1)
		    if (innerStep % 2 != 0) {
		        decodeCharString((TextUtils.getOffsetAfter("", 0) + 49418).toChar(), charArrayOf(), charArrayOf(), Color.green(0), charArrayOf(), decoded)
		    } else {
		        decodeCharString((TextUtils.getOffsetAfter("", 0) + 49418).toChar(), charArrayOf(), charArrayOf(), Color.green(0), charArrayOf(), decoded)
		    }
		    center.storeValue((decoded[0] as String).intern())
		    refresh()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 500) {
			val step = LiveStreamVIPLadderFragment.Companion.previousSequence + 7
			LiveStreamVIPLadderFragment.Companion.sequenceIndex = step % 128
			if (step % 2 != 0) {
			    val quotient = 74 / 0
			}
			if (resultCode == -1 && data != null) {
				val innerStep = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 99
				LiveStreamVIPLadderFragment.Companion.previousSequence = innerStep % 128
			    val parity = innerStep % 2
				val ladderAdapter = adapter

				val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
				val minVolume = AudioTrack.getMinVolume()
				val booleanKey = arrayOfNulls<Any>(1)
				decodeNumericString(
						((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort(),
						1353314726 - (ViewConfiguration.getScrollBarSize() shr 8),
						(if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 44,
						799138605 + Color.argb(0, 0, 0, 0),
						(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte(),
						booleanKey
				)
				val booleanExtra = data.getBooleanExtra((booleanKey[0] as String).intern(), false)

				val elapsedRealtime = SystemClock.elapsedRealtime()
				val intKey = arrayOfNulls<Any>(1)
				decodeCharString((1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(), charArrayOf(), charArrayOf(), Color.blue(0), charArrayOf(), intKey)
				ladderAdapter.updateItem(booleanExtra, data.getIntExtra((intKey[0] as String).intern(), -1))
			}
		}

	    val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 71
	    LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	    if (step % 2 == 0) {
	        (null as Any?)!!.hashCode()
	    }
	}

	private fun reload() {
		progressVisible = true

		resetState()
		requireBinding().loadingView.visibility = View.VISIBLE

	    val fragment = this

	    CloverAPI(hostContext).fetchVipLadder(apiId, "", queryText, ladderId, "") { response ->
	        val step = LiveStreamVIPLadderFragment.Companion.sequenceIndex + 97
	        LiveStreamVIPLadderFragment.Companion.previousSequence = step % 128
	        if (step % 2 == 0) {
	            handleResponse(fragment, response)
	            (null as Any?)!!.hashCode()
	        } else {
	            handleResponse(fragment, response)
	        }
	    }

	    val step = LiveStreamVIPLadderFragment.Companion.previousSequence + 63
	    LiveStreamVIPLadderFragment.Companion.sequenceIndex = step % 128
	    val parity = step % 2
	}

	companion object {
	    // Counters advanced on every call; their parity picks the branches above.
	    private var previousSequence = 0
	    private var sequenceIndex = 0

	    private var defaultTimestamp = 0L
	}
}
