package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamGiftAudioPlayer
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.battle.LiveStreamBattleHostFragment
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInvitation
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

/**
 * Host-side live stream screen; LiveStreamCallback events can arrive off the main thread, so view
 * work is posted to mainHandler or the content view before touching the binding.
 */
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    private var touchDownX: Float = 0f
    private var iconAdapter: LiveChatStreamAdapter? = null
    private var currentPosition: Int = 0
    /**
     * Set together with disconnected in onDisconnected, once the service callback has been
     * detached.
     */
    private var serviceReleased: Boolean = false
    private var isAnimating: Boolean = false
    private var touchDownY: Float = 0f
    private var panelOffset: Float = 0f
    private var animationCount: Int = 0
    private var isBattleActive: Boolean = false
    private var _binding: FragmentLiveStreamHostBinding? = null
    private var disconnected: Boolean = false
    private var giftList: MutableList<LiveStreamGift> = ArrayList()
    private val fadeAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
    private var enterAnimator: AnimatorSet = AnimatorSet()
    private var exitAnimator: AnimatorSet = AnimatorSet()
    private var showAnimator: AnimatorSet = AnimatorSet()
    private var hideAnimator: AnimatorSet = AnimatorSet()
    private var firstLoad: Boolean = true
    private var controlsEnabled: Boolean = true
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var currentPage: Int = 1

    companion object {
        private var labelTable: CharArray? = null
        private var labelKey: Long = 0

        /**
         * The Bundle is empty, so every instance starts with no arguments and takes its state from
         * the host activity and service.
         */
        fun newInstance(): LiveStreamHostFragment {
            val bundle = Bundle()
            val fragment = LiveStreamHostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * storeFragment is switched to mode 0 before it is removed. commitNow applies the removal at
     * once, so the container can be hidden right after without the fragment still attached.
     */
    private fun hideStoreFragment() {
        val storeFragment = storeFragment()
        if (storeFragment != null) {
            try {
                storeFragment.setMode(0)
                // commitNow throws if state was already saved or another transaction is running;
                // the exception is logged and the container is still hidden.
                parentFragmentManager.beginTransaction().remove(storeFragment).commitNow()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.containerStream.setVisibility(View.GONE)
    }

    /**
     * Banner views may only be changed on the main thread, so the reset is posted instead of run
     * here.
     */
    override fun onReset() {
        mainHandler.post(Runnable { resetBannerVisibility(this@LiveStreamHostFragment) })
    }

    private fun resetBannerVisibility(liveStreamHostFragment: LiveStreamHostFragment) {
        val view: View = liveStreamHostFragment.binding.layoutBanner.bannerContainer
        view.setVisibility(View.GONE)
        liveStreamHostFragment.afterBannerHidden()
    }

    override fun onBattleUpdated() {
        mainHandler.post(Runnable { refreshFragment(this@LiveStreamHostFragment) })
    }

    private fun refreshFragment(liveStreamHostFragment: LiveStreamHostFragment) {
        // The state is updated before the child lookup, so a pre-battle fragment that is found
        // refreshes against current state.
        liveStreamHostFragment.updateState(true)
        val childFragmentManager: FragmentManager = liveStreamHostFragment.childFragmentManager
        val c = (50091 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 341
        val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25
        val os = arrayOfNulls<Any>(1)
        // decodeLabel stores its result in os[0]
        decodeLabel(c, i2, i3, os)
        val fragment = childFragmentManager.findFragmentByTag((os[0] as String).intern())
        // Nothing happens when no child carries the tag or the child is some other type.
        if (fragment is LiveStreamHostPreBattleFragment) {
            fragment.refresh()
        }
    }

    override fun onInvitationReceived(liveStreamInvitation: LiveStreamInvitation) {
        mainHandler.post(Runnable { showInvitation(this@LiveStreamHostFragment, liveStreamInvitation) })
    }

    private fun showInvitation(liveStreamHostFragment: LiveStreamHostFragment, liveStreamInvitation: LiveStreamInvitation) {
        val childFragmentManager: FragmentManager = liveStreamHostFragment.childFragmentManager
        val c = (TextUtils.indexOf("", "") + 50091).toChar()
        val i1 = View.MeasureSpec.getSize(0) + 341
        val i2 = 25 - Color.blue(0)
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i1, i2, os)
        // Same tag lookup as refreshFragment; an invitation is dropped when no pre-battle child is
        // attached.
        val fragment = childFragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment is LiveStreamHostPreBattleFragment) {
            fragment.handleInvitation(liveStreamInvitation)
        }
    }

    override fun onDisconnected() {
        // Only runs when hosted by LiveStreamActivity; in any other context the disconnect is
        // ignored.
        if (liveContext is LiveStreamActivity) {
            giftList.clear()
            this.disconnected = true
            this.serviceReleased = true
            val serviceNew: LiveStreamServiceNew? = getServiceNew()
            if (serviceNew != null) {
                // The callback is cleared before the reset is posted, so no further events reach
                // this fragment after disconnect.
                serviceNew.setCallback(null)
            }
            mainHandler.post(Runnable { resetService(this@LiveStreamHostFragment) })
        }
    }

    /**
     * Gift audio is stopped first, and separately, so an audio failure cannot block the switch to
     * the battle screen.
     */
    private fun showBattleFragment(liveStreamHostFragment: LiveStreamHostFragment) {
        try {
            val serviceNew: LiveStreamServiceNew? = liveStreamHostFragment.getServiceNew()
            val audioPlayer: LiveStreamGiftAudioPlayer? = serviceNew?.getGiftAudioPlayer()
            if (audioPlayer != null) {
                audioPlayer.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val context: Context? = liveStreamHostFragment.liveContext
            // liveContext must be a LiveStreamActivity; a null or other context throws here and is
            // only logged, and no transaction is made.
            val beginTransaction: FragmentTransaction = (context!! as LiveStreamActivity).getSupportFragmentManager().beginTransaction()
            val newInstance: Fragment = LiveStreamBattleHostFragment.newInstance()
            val c = (Color.argb(0, 0, 0, 0) + 64726).toChar()
            val i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 70
            val i3 = android.os.Process.getGidForName("") + 17
            val os = arrayOfNulls<Any>(1)
            decodeLabel(c, i2, i3, os)
            // replace on android.R.id.content puts the battle fragment over the whole activity
            // content. commit is asynchronous, so the swap happens on a later frame.
            beginTransaction.replace(android.R.id.content, newInstance, (os[0] as String).intern()).commit()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    override fun onBattleStarted() {
        // Events that arrive while shouldIgnoreEvents() is true are dropped, not queued.
        if (shouldIgnoreEvents()) {
            return
        }
        mainHandler.post(Runnable { showBattleFragment(this@LiveStreamHostFragment) })
    }

    private fun updateBinding(liveStreamHostFragment: LiveStreamHostFragment) {
        liveStreamHostFragment.binding.textPrimary.setText(liveStreamHostFragment.streamDetails().primaryText())
        liveStreamHostFragment.binding.textSecondary.setText(liveStreamHostFragment.streamDetails().secondaryText())
    }

    override fun onChatMessage(liveChatStreamObject: LiveChatStreamObject) {
        if (shouldIgnoreEvents()) {
            return
        }
        // Posting to layoutContent runs the update on the UI thread once the view is attached.
        binding.layoutContent.post(Runnable { showChatObject(this@LiveStreamHostFragment, liveChatStreamObject) })
    }
}
