package co.calvotro.clover.Live.battle

import android.animation.ObjectAnimator
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding

/**
 * Viewer screen for a live battle; it receives stream callbacks and keyboard height changes, and
 * keeps its own lists of running animators.
 */
class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(),
    LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {
    private var enabled = true

    private var binding: FragmentLiveStreamBattleViewerBinding? = null

    /**
     * Animators are kept per group so each group can be cancelled on its own.
     */
    private var baseAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var compatAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var iconAnimators: MutableList<ObjectAnimator> = mutableListOf()
    /**
     * Vertical with reverseLayout set to true, so the chat list is laid out from the bottom and
     * new rows appear next to the input.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, true)

    private lateinit var chatAdapter: LiveStreamBattleChatAdapter

    private var battleStarted = false
    private var toggled = false

    /**
     * Registers this fragment as the service callback, then fills the chat, both battle sides, the
     * phase and the action layout from the service's current state.
     */
    fun bindToService() {
        val service = streamService()
        // Without a service nothing is registered or shown; handleMissingService takes over.
        if (service == null) {
            val next = pathCounter + 7
            pathSelector = next % 128
            if (next % 2 == 0) {
                handleMissingService(false)
                return
            }
            handleMissingService(true)
            return
        }
        val liveService = streamService()
        if (liveService != null) {
            val next = pathCounter + 107
            pathSelector = next % 128
            val streaming: Boolean
            if (next % 2 == 0) {
                liveService.registerCallback(this)
                val active = liveService.isStreaming()
                (null as Any?)!!.hashCode()
                streaming = active
            } else {
                liveService.registerCallback(this)
                streaming = liveService.isStreaming()
            }
            // If the service is not streaming, the screen reports failure code 100000 and stops
            // before any chat or battle views are set up.
            if (!streaming) {
                val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val offset = TextUtils.indexOf("", '0', 0) + 260
                val length = 53 - KeyEvent.getModifierMetaStateMask().toByte()
                val out = arrayOfNulls<Any>(1)
                decodeString(key, offset, length, out)
                handleFailure(100000, (out[0] as String).intern())
                return
            }
            val readyStep = pathSelector + 1
            pathCounter = readyStep % 128
            val messagesService = streamService()
            val messages = if (messagesService != null) {
                val messagesStep = pathSelector + 31
                pathCounter = messagesStep % 128
                messagesService.getChatMessages()
            } else {
                null
            }
            chatAdapter = LiveStreamBattleChatAdapter(hostContext, messages!!)
            // The chat list gets its layout manager before the adapter, so the bottom-anchored
            // layout applies from the first pass.
            requireBinding().chatList.layoutManager = layoutManager
            val chatView = requireBinding().chatList
            chatView.adapter = chatAdapter
            requireBinding().chatList.setHasFixedSize(true)
            // Item animations are off, so frequent chat updates redraw rows without animating each
            // change.
            requireBinding().chatList.itemAnimator = null
            // In primary mode both sides are labelled with the viewer's label; otherwise both take
            // the opponent's label.
            if (streamConfig().isPrimaryMode()) {
                val sideStep = pathSelector + 103
                pathCounter = sideStep % 128
                updateSide(liveService.battle().hostSide(), liveService.battle().viewerLabel())
                updateSide(liveService.battle().opponent().side(), liveService.battle().viewerLabel())
                if (sideStep % 2 != 0) {
                    val unused = 58 / 0
                }
            } else {
                updateSide(liveService.battle().hostSide(), liveService.battle().opponent().label())
                updateSide(liveService.battle().opponent().side(), liveService.battle().opponent().label())
            }
            // The phase is applied before the action layout is chosen, and on every path that gets
            // this far.
            applyPhase(liveService.currentPhase(), liveService.isPhaseRunning())
            if (streamConfig().showsActionLayout()) {
                val layoutStep = pathSelector + 37
                pathCounter = layoutStep % 128
                if (layoutStep % 2 != 0) {
                    requireBinding().actionLayout.root.visibility = 1
                    return
                }
                requireBinding().actionLayout.root.visibility = View.VISIBLE
                return
            }
            // Hiding the layout is also reported to the service, so it knows the action layout is
            // gone.
            requireBinding().actionLayout.root.visibility = View.GONE
            streamService()?.setActionLayoutHidden(true)
        }
    }

    /**
     * Shows the banner, sets the title text and cancels all three animator groups.
     */
    private fun initViews() {
        val next = pathCounter + 31
        pathSelector = next % 128
        requireBinding().bannerView.visibility = View.VISIBLE
        val title = requireBinding().titleView
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val offset = 27 - View.MeasureSpec.getMode(0)
        val length = (Process.myPid() shr 22) + 1
        val out = arrayOfNulls<Any>(1)
        decodeString(key, offset, length, out)
        title.text = (out[0] as String).intern()
        cancelAnimationsApi21()
        cancelAnimationsCompat()
        cancelAnimationsBase()
        val endStep = pathCounter + 61
        pathSelector = endStep % 128
        if (endStep % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    companion object {
        // Counters advanced along the control flow; their parity picks between the paths above
        private var pathCounter = 0
        private var pathSelector = 0
    }

}
