package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.R
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var isReady = false
    private var isPaused = false
    private var dragOffset = 0f
    private var chatAdapter: LiveChatStreamAdapter? = null
    private var currentGiftIndex = 0
    private var slideOffset = 0
    private var lastOffset = 0
    private var isMuted = false
    private var _binding: FragmentLiveStreamHostBinding? = null
    private var isEnded = false
    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var animatorSet = AnimatorSet()
    private var enterAnimatorSet = AnimatorSet()
    private var exitAnimatorSet = AnimatorSet()
    private var isFirstLoad = true
    private var handler = Handler(Looper.getMainLooper())

    private fun showStoreFragment() {
        // A second call closes the store that is already open
        try {
            // If the lookup throws, the error is only logged and the code goes on to open a new
            // store.
            if (findStoreFragment() != null) {
                removeStoreFragment()
                showControls(true)
                showOverlay(true)
                setStoreShowing(false)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The store receives the free width beside the button, for example a content width of 1080
        // and a button width of 120 give 960. Both widths are read before the store is added.
        val width = binding.contentLayout.width
        val buttonWidth = binding.storeButton.width
        val bundle = Bundle()
        val keyHolder = arrayOfNulls<Any>(1)
        decodeString(0.toChar(), 420, 4, keyHolder)
        bundle.putFloat((keyHolder[0] as String).intern(), (width - buttonWidth).toFloat())
        val storeFragment = LiveStreamHostStoreFragment()
        storeFragment.arguments = bundle
        val closeCallback = BaseCallback {
            removeStoreFragment()
            showControls(true)
            showOverlay(true)
            setStoreShowing(false)
        }
        // The close request from the store goes through runWhenReady, so it only acts once the
        // host is ready or after the delay.
        storeFragment.setCloseCallback { runWhenReady(closeCallback) }
        val dimCallback = BaseParamCallback<Boolean> { show ->
            if (show) {
                binding.overlayLayout.panelView.visibility = View.VISIBLE
                binding.overlayLayout.panelView.setBackgroundColor(
                    ContextCompat.getColor(hostContext, R.color.transparent_black_percent_60)
                )
            } else {
                binding.overlayLayout.panelView.visibility = View.GONE
            }
        }
        storeFragment.setDimCallback { show -> deliverWhenReady(show, dimCallback) }
        // The store is closed before the gift is consumed. If no service is available, the store
        // still closes but nothing is consumed.
        val callbackConsumeGiftToActivate = BaseParamCallback<LiveStreamSpecialGift> { gift ->
            closeCallback.onCallback()
            val service: LiveStreamServiceNew? = liveStreamService()
            // All six result callbacks are empty, so no outcome of consuming the gift reaches this
            // screen.
            service?.consumeGift(
                gift,
                true,
                BaseParamCallback<Any?> { },
                BaseParamCallback<Any?> { },
                BaseParamCallback<Any?> { },
                BaseParamCallback<Any?> { },
                BaseParamCallback<Any?> { },
                BaseParamCallback<Any?> { }
            )
        }
        storeFragment.setActivateGiftCallback(callbackConsumeGiftToActivate)
        try {
            val transaction = parentFragmentManager.beginTransaction()
            val tagHolder = arrayOfNulls<Any>(1)
            decodeString(0.toChar(), 55, 15, tagHolder)
            // commitNow adds the store at once, so it is attached before the container is shown
            // and the controls are hidden below.
            transaction.replace(
                binding.storeFragmentContainer.id,
                storeFragment,
                (tagHolder[0] as String).intern()
            ).commitNow()
            binding.storeFragmentContainer.visibility = View.VISIBLE
            showControls(false)
            // The store button slides by slideOffset while the store is open.
            animateView(binding.storeButton, true, slideOffset)
            showOverlay(false)
            setStoreShowing(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            removeStoreFragment()
            showControls(true)
            showOverlay(true)
            setStoreShowing(false)
        }
    }

    // Runs at once when ready, otherwise after a short delay unless the view is gone by then
    private fun runWhenReady(callback: BaseCallback) {
        if (isReady) {
            callback.onCallback()
            return
        }
        // This waits only once. After 100 ms the callback runs even if the host is still not
        // ready, and it is skipped only if the view is gone.
        handler.postDelayed({
            if (!isViewDestroyed()) {
                callback.onCallback()
            }
        }, 100L)
    }

    // Same as runWhenReady, passing the value on to the callback
    private fun deliverWhenReady(value: Boolean, callback: BaseParamCallback<Boolean>) {
        if (isReady) {
            callback.onCallback(value)
            return
        }
        handler.postDelayed({
            if (!isViewDestroyed()) {
                callback.onCallback(value)
            }
        }, 100L)
    }
}
