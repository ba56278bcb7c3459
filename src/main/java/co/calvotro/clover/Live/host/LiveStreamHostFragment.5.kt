package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

/**
 * Host-side live stream screen. It wires the chat, gift and HUD controls and runs the slide
 * animations for three panel groups.
 */
class LiveStreamHostFragment: LiveStreamBaseFragment(), LiveStreamCallback {
    private var binding: FragmentLiveStreamHostBinding? = null

    private var chatAdapter: LiveChatStreamAdapter? = null
    /**
     * The reverse-layout flag (third argument true) fills the list from the bottom, so the newest
     * chat entries stay beside the input.
     */
    private var layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, true)

    private var readFlag = false
    private var implFlag = false
    private var failedFlag = false
    private var stubValue : Int = 0

    private val fadeInA = AlphaAnimation(0f, 1f)
    private val fadeOutA = AlphaAnimation(1f, 0f)
    private val fadeInB = AlphaAnimation(0f, 1f)
    private val fadeOutB = AlphaAnimation(1f, 0f)
    private val fadeInC = AlphaAnimation(0f, 1f)

    private var slideSetC = AnimatorSet()
    private var slideSetD = AnimatorSet()
    private var internalFlagA = true

    private var slideSetE = AnimatorSet()
    private var slideSetF = AnimatorSet()
    private var flagB = true

    private var slideSetA = AnimatorSet()
    private var slideSetB = AnimatorSet()
    private var flagC = true

    private var specialGift : LiveStreamSpecialGift? = null

    private var slideOffset : Float = 0f

    private var defaultValue = 0
    private var resultOffset = 0f

    private var connectionFlag = false

    /**
     * Every touch target in the stream area shares one background listener instance, so taps on
     * the stream container and on both touch areas are handled the same way.
     */
    private fun setListeners() {
        requireBinding().chatInput.setOnClickListener(SetListeners1(this))
        val backgroundTouchListener = SetListenersBackgroundTouchListener1(this)
        requireBinding().containerStream.setOnTouchListener(backgroundTouchListener)
        requireBinding().touchAreaA.setOnTouchListener(backgroundTouchListener)
        requireBinding().touchAreaB.setOnTouchListener(backgroundTouchListener)
        requireBinding().countView.setCountAnimationListener(SetListeners2(this))
        requireBinding().slidePanel.setOnClickListener {
            forwardSlideA(this@LiveStreamHostFragment)
        }
        requireBinding().actionButtonA.setOnClickListener {
            forwardSlideB(this@LiveStreamHostFragment)
        }
        requireBinding().actionButtonB.setOnClickListener {
            view ->

            onGiftClicked(this@LiveStreamHostFragment, view)
        }
        requireBinding().recyclerView.addOnScrollListener(SetListeners6(this))
        requireBinding().giftButton.setOnClickListener(SetListeners7(this))
        requireBinding().closeButton.setOnClickListener {
            showChatObject(this@LiveStreamHostFragment)
        }
        requireBinding().inviteButton.setOnClickListener(SetListeners9(this))
        requireBinding().shareButton.setOnClickListener(SetListeners10(this))
        requireBinding().muteButton.setOnClickListener(SetListeners11(this))
        requireBinding().endButton.setOnClickListener(SetListeners12(this))
        requireBinding().chatToggle.setOnClickListener(SetListeners13(this))
        requireBinding().flipButton.setOnClickListener(SetListeners14(this))
        requireBinding().settingsButton.setOnClickListener(SetListeners15(this))
        // Only the A and B fade animations get listeners here. fadeInC runs with none attached.
        fadeInA.setAnimationListener(SetListeners16(this))
        fadeOutA.setAnimationListener(SetListeners17(this))
        fadeInB.setAnimationListener(SetListeners18(this))
        fadeOutB.setAnimationListener(SetListeners19(this))
    }

    // Each HUD group slides in to 0 and out to 200 px along the X axis.
    private fun setupSlideAnimHUD() {
        try {
            val showOne = ObjectAnimator.ofFloat(requireBinding().slidePanel, View.TRANSLATION_X, 0f)
            val showTwo = ObjectAnimator.ofFloat(requireBinding().panelA, View.TRANSLATION_X, 0f)
            val showThree = ObjectAnimator.ofFloat(requireBinding().panelB, View.TRANSLATION_X, 0f)
            val showFour = ObjectAnimator.ofFloat(requireBinding().panelC, View.TRANSLATION_X, 0f)
            // Group A moves slidePanel together with panelA to panelC. Its pair of sets is
            // slideSetA (show) and slideSetB (hide).
            slideSetA.duration = 200
            slideSetA.addListener(SetupSlideAnimHUD1(this))
            slideSetA.playTogether(showOne, showTwo, showThree, showFour)

            val hideOne = ObjectAnimator.ofFloat(requireBinding().slidePanel, View.TRANSLATION_X, 200f)
            val hideTwo = ObjectAnimator.ofFloat(requireBinding().panelA, View.TRANSLATION_X, 200f)
            val hideThree = ObjectAnimator.ofFloat(requireBinding().panelB, View.TRANSLATION_X, 200f)
            val hideFour = ObjectAnimator.ofFloat(requireBinding().panelC, View.TRANSLATION_X, 200f)
            slideSetB.duration = 200
            slideSetB.addListener(SetupSlideAnimHUD2(this))
            slideSetB.playTogether(hideOne, hideTwo, hideThree, hideFour)

            // Group B moves actionButtonA together with panelD to panelF. Its pair of sets is
            // slideSetC (show) and slideSetD (hide).
            val bShowOne = ObjectAnimator.ofFloat(requireBinding().actionButtonA, View.TRANSLATION_X, 0f)
            val bShowTwo = ObjectAnimator.ofFloat(requireBinding().panelD, View.TRANSLATION_X, 0f)
            val bShowThree = ObjectAnimator.ofFloat(requireBinding().panelE, View.TRANSLATION_X, 0f)
            val bShowFour = ObjectAnimator.ofFloat(requireBinding().panelF, View.TRANSLATION_X, 0f)
            slideSetC.duration = 200
            slideSetC.addListener(SetupSlideAnimHUD3(this))
            slideSetC.playTogether(bShowOne, bShowTwo, bShowThree, bShowFour)

            val bHideOne = ObjectAnimator.ofFloat(requireBinding().actionButtonA, View.TRANSLATION_X, 200f)
            val bHideTwo = ObjectAnimator.ofFloat(requireBinding().panelD, View.TRANSLATION_X, 200f)
            val bHideThree = ObjectAnimator.ofFloat(requireBinding().panelE, View.TRANSLATION_X, 200f)
            val bHideFour = ObjectAnimator.ofFloat(requireBinding().panelF, View.TRANSLATION_X, 200f)
            slideSetD.duration = 200
            slideSetD.addListener(SetupSlideAnimHUD4(this))
            slideSetD.playTogether(bHideOne, bHideTwo, bHideThree, bHideFour)

            // Group C moves actionButtonB together with panelG to panelI. Its pair of sets is
            // slideSetE (show) and slideSetF (hide).
            val cShowOne = ObjectAnimator.ofFloat(requireBinding().actionButtonB, View.TRANSLATION_X, 0f)
            val cShowTwo = ObjectAnimator.ofFloat(requireBinding().panelG, View.TRANSLATION_X, 0f)
            val cShowThree = ObjectAnimator.ofFloat(requireBinding().panelH, View.TRANSLATION_X, 0f)
            val cShowFour = ObjectAnimator.ofFloat(requireBinding().panelI, View.TRANSLATION_X, 0f)
            slideSetE.duration = 200
            slideSetE.addListener(SetupSlideAnimHUD5(this))
            slideSetE.playTogether(cShowOne, cShowTwo, cShowThree, cShowFour)
        } catch (e: Exception) {
            // The exception is rethrown unchanged, so a failure here still aborts the setup and
            // the slideSetF block below never runs.
            throw e
        }

        val cHideOne = ObjectAnimator.ofFloat(requireBinding().actionButtonB, View.TRANSLATION_X, 200f)
        val cHideTwo = ObjectAnimator.ofFloat(requireBinding().panelG, View.TRANSLATION_X, 200f)
        val cHideThree = ObjectAnimator.ofFloat(requireBinding().panelH, View.TRANSLATION_X, 200f)
        val cHideFour = ObjectAnimator.ofFloat(requireBinding().panelI, View.TRANSLATION_X, 200f)
        slideSetF.duration = 200
        slideSetF.addListener(SetupSlideAnimHUD6(this))
        slideSetF.playTogether(cHideOne, cHideTwo, cHideThree, cHideFour)
    }

    companion object {
        private fun forwardSlideA(fragment: LiveStreamHostFragment) {
            // The offset is the gap between slideWidth and the right edge of the group's last
            // panel. For example, a slideWidth of 1080 and panelC.right of 900 give 180. flagC is
            // passed along with it.
            fragment.animateSlide(fragment.flagC, fragment.slideWidth().toFloat() - fragment.requireBinding().panelC.right)
        }

        private fun forwardSlideB(fragment: LiveStreamHostFragment) {
            // Same offset rule as forwardSlideA, measured against panelF, the last panel of group
            // B.
            val offset = fragment.slideWidth().toFloat() - fragment.requireBinding().panelF.right
            fragment.animateActionSlideA(fragment.internalFlagA, offset)
        }

        private fun forwardSlideC(fragment: LiveStreamHostFragment) {
            // Same offset rule, measured against panelI, the last panel of group C.
            fragment.animateActionSlideB(fragment.flagB, fragment.slideWidth().toFloat() - fragment.requireBinding().panelI.right)
        }

        // Passes the first chat object to the host activity unless it was sent by the current user.
        private fun showChatObject(fragment: LiveStreamHostFragment) {
            // This returns quietly at each null step: no service, no chat list, or an empty list
            // (firstOrNull gives null).
            val service = fragment.currentService()
            if (service != null) {
                val chatObjects = service.chatObjects()
                if (chatObjects != null) {
                    val chatObject = chatObjects.firstOrNull()
                    if (chatObject != null) {
                        // A chat object posted by the current user is never forwarded.
                        if (SessionHelper.currentUserId() == chatObject.userId()) {
                            return
                        }
                        val context = fragment.hostContext
                        // The object is added only when the host context is a LiveStreamActivity.
                        // In any other context the call does nothing.
                        if (context is LiveStreamActivity) {
                            context.addChatObject(chatObject)
                        }
                    }
                }
            }
        }
    }

}
