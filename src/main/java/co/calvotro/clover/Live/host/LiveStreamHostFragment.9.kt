package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding
import java.util.ArrayList

// Host side of a live stream: handles incoming chat messages, gifts and
// special gifts and updates the chat list, the status text and the gift animations.
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var specialGiftPlaying = false
    private var dragOffset = 0f

    private var giftList: MutableList<LiveStreamGift> = ArrayList()

    private var binding: FragmentLiveStreamHostBinding? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var chatAdapter: LiveChatStreamAdapter? = null
    private var isFirstLoad = true

    private var viewerCount = 0
    private var likeCount = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var vibrator: Vibrator? = null

    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)

    private var pendingSpecialGift: LiveStreamSpecialGift? = null

    private val fadeIn = AlphaAnimation(0.0f, 1.0f)

    private var giftAnimatorSet = AnimatorSet()
    private var specialGiftAnimatorSet = AnimatorSet()
    private var reactionAnimatorSet = AnimatorSet()

    private var isMaxReactionVisible: Boolean = false
    private var needsUiRefresh: Boolean = false

    private var needsMaxReaction = false
    private var needsFiltering = false

    private var isBlocked = false
    private var isLoading = false

    private var isServicePending = false
    private var highlightChatOverlay: Boolean = true

    /**
     * Called as a helper with the fragment passed in explicitly. The first message only seeds the
     * chat list and redraws it fully. Later messages go through the new-message path.
     */
    private fun addChatObject(f: LiveStreamHostFragment, chatObject: LiveChatStreamObject) {
        if (f.isFirstLoad) {
            f.isFirstLoad = false
            f.streamService()?.chatList()?.let{
                it.add(chatObject)
            }
            f.updateChatList()
        } else {
            f.streamService()?.let {
                it.chatList()?.let {
                    it.add(chatObject)
                    // A list holding a single item gets no incremental update. New-message
                    // handling also waits while chat is blocked or loading.
                    if (it.size > 1) {
                        if (!f.isBlocked) {
                            if (!f.isLoading) {
                                f.onNewChatMessage()
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onChatHighlighted(chatObject: LiveChatStreamObject) {
        // Callbacks may arrive off the main thread, so all view work is posted to the main looper.
        mainHandler.post {
            val c = this@LiveStreamHostFragment

            // Every handler bails out when hasChatItems() is true, so the UI only changes while
            // that check is false.
            if (c.hasChatItems()) return@post

            val adapter = c.chatAdapter ?: return@post

            // The layout manager is reversed, so position 0 is the newest item at the bottom of
            // the list.
            adapter.notifyItemInserted(0)

            // Messages from other users scroll the list to the newest item.
            if (chatObject.chatSenderId() != SessionHelper.defaultSessionId()) {
                if (c.isStreamActive()) {
                    val r = c.binding().chatRecycler
                    // Scrolling is posted to the recycler so it runs after the insert has been
                    // laid out.
                    r.post {
                        c.binding().chatRecycler.scrollToPosition(0)
                    }
                } else {
                    // When the stream is not active, the chat is reloaded instead of scrolled.
                    c.reloadChat()
                }
            }
        }
    }

    override fun onStateCodeChanged(stateCode: Int) {
        // This is posted on the stream container rather than the handler, so it runs once that
        // view handles its queue.
        binding().containerStream.post {
            val ctx = this@LiveStreamHostFragment

            if (ctx.hasChatItems()) {
                return@post
            }

            ctx.refreshStreamState()
        }
    }

    override fun onGiftReceived(gift: LiveStreamGift) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment

            if (c.hasChatItems()) {
                return@post
            }

            val visible = gift.isVisible()

            if (visible) {
                if (gift.giftInfo().isAvailable()) {
                    val b = c.binding()
                    val statusView = b.statusText
                    statusView.text = c.streamStatus().statusMessage()
                    c.showGiftBanner(gift.giftInfo())
                    // The gift is recorded before handleGift runs. Hidden or unavailable gifts are
                    // neither recorded nor shown.
                    c.giftList.add(gift)
                    c.handleGift(gift)
                }
            }
        }
    }

    override fun showMessage(status: String) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment
            if (!c.hasChatItems()) {
                val b = c.binding()
                // The status parameter is not used. The text always comes from streamStatus().
                b.statusText.text = c.streamStatus().statusMessage()
            }
        }
    }

    override fun onSpecialGift(gift: LiveStreamSpecialGift, time: Long) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment

            if (c.hasChatItems()) {
                return@post
            }

            val H = c.helper()
            // Queueing is checked first, so a gift marked for queueing is never shown immediately,
            // even a full-screen one.
            if (H.shouldQueue(gift)) {
                c.enqueueSpecialGift(gift)
                return@post
            }
            // A non-full-screen gift that canShow rejects is dropped here without queueing.
            if (!H.isFullScreenGift(gift)) {
                if (H.canShow(gift)) {
                    c.showGift(gift)
                }
                return@post
            }
            c.showFullScreenGift(gift)
        }
    }

}
