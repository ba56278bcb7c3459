package co.calvotro.clover.More.view

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Activity.BaseActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.C.Config
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.More.model.LiveStreamVIPLadder
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import org.json.JSONObject

// Shows the VIP ladder of a live stream.
class LiveStreamVIPLadderFragment : BasicFragment() {

    private var binding: FragmentLiveStreamVipLadderBinding? = null
    private var isRequesting = false
    private var isPaused = false
    private var scrollPosition = 0
    private var lastScrollPosition = 0
    private var isRefreshing = false
    private lateinit var layoutManager: BaseLinearLayoutManager
    private var hasPendingLoad = false
    private var ladder = LiveStreamVIPLadder()
    private var isFirstOpen = true
    private val soloNext: Int
    private val ladderTitle: String?
    private val ladderType: String?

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

    companion object {
        // Rolling counters that steer the parity checks below; some parities end in a deliberate exception.
        private var flowState = 0
        private var flowSeed = 0

        private fun onBackClicked(fragment: LiveStreamVIPLadderFragment) {
            val step = flowSeed + 31
            flowState = step % 128
            fragment.requireBinding().ladder.stopScroll()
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

        private fun showInfoMessage(fragment: LiveStreamVIPLadderFragment) {
            val title: String
            if (Config.isAlternateBuild()) {
                val step = flowState + 39
                flowSeed = step % 128
                val result = arrayOfNulls<Any>(1)
                if (step % 2 != 0) {
                    decryptChars(
                        (MotionEvent.axisFromString("") + 21549).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        -213159726 - TextUtils.indexOf("", "", 0),
                        charArrayOf(),
                        result
                    )
                } else {
                    decryptChars(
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
                decryptChars(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    -1 - TextUtils.lastIndexOf("", '0'),
                    charArrayOf(),
                    result
                )
                title = (result[0] as String).intern()
            }
            val context = fragment.mContext
            val messageResult = arrayOfNulls<Any>(1)
            decryptShorts(
                TextUtils.indexOf("", "", 0).toShort(),
                TextUtils.indexOf("", '0', 0, 0) + 1353314698,
                -58 - KeyEvent.getModifierMetaStateMask().toByte(),
                782361383 - Color.rgb(0, 0, 0),
                Color.alpha(0).toByte(),
                messageResult
            )
            Utilities.showMessage(context, (messageResult[0] as String).intern(), title)
        }

        private fun onRefresh(fragment: LiveStreamVIPLadderFragment) {
            val step = flowState + 13
            flowSeed = step % 128
            fragment.isRefreshing = true
            if (fragment.isRequesting) {
                return
            }
            fragment.isRequesting = true
            CloverAPI(fragment.mContext).fetchVipLadder(0, "", "", fragment.soloNext, "") { response ->
                val before = flowState + 115
                flowSeed = before % 128
                onLadderResponse(fragment, response)
                val after = flowState + 85
                flowSeed = after % 128
            }
            val end = flowState + 121
            flowSeed = end % 128
        }

        private fun onLadderResponse(fragment: LiveStreamVIPLadderFragment, response: String) {
            val step = flowState + 19
            flowSeed = step % 128
            val closed = fragment.isScreenClosed()
            if (step % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            if (closed) {
                return
            }
            if (fragment.isRefreshing) {
                val step2 = flowSeed + 105
                flowState = step2 % 128
                if (step2 % 2 == 0) {
                    fragment.isRefreshing = false
                    fragment.requireBinding().swipeLayout.setRefreshing(false)
                } else {
                    fragment.isRefreshing = true
                    fragment.requireBinding().swipeLayout.setRefreshing(true)
                }
            }
            fragment.isRequesting = false
            ApiResponse.handle(fragment.mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(json: JSONObject?) {
                    fragment.ladder.allEntries().clear()
                    fragment.onLadderCleared()
                    if (json == null) {
                        return
                    }
                    fragment.ladder.parse(json)
                    fragment.ladder.allEntries().addAll(fragment.ladder.pageEntries())
                    fragment.ladder.pageEntries().clear()
                    fragment.adapter.notifyDataSetChanged()
                }

                override fun showError(error: JSONObject?, statusCode: Int, msg: String) {
                    fragment.stopLoading()
                    GlobalDialogs.getInstance().showDialog(fragment.mContext, statusCode, msg, true)
                }
            })
            val end = flowState + 47
            flowSeed = end % 128
        }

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
            fragment.loadLadder()
        }
    }
}
