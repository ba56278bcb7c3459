/*
 * Shows a one-time gift explainer over the screen and reports back when the user dismisses it. The
 * content container starts invisible, and its animated children start fully transparent. After the
 * first layout pass, one 300 ms AnimatorSet fades in the dim overlay, text, label and image, while
 * the image grows to 1.35x. Only when that fade-in ends does a tap on the container start a
 * mirrored fade-out after a 400 ms delay. When the fade-out ends or is cancelled, the container is
 * hidden and `callback` is notified.
 */
package co.calvotro.clover.Discover.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.databinding.FragmentDiscoverGiftExplanationBinding

// The fragment names the binding's views differently from the binding itself.
private val FragmentDiscoverGiftExplanationBinding.connectContainer get() = contentLayout
private val FragmentDiscoverGiftExplanationBinding.dimOverlay get() = giftAnimBackground
private val FragmentDiscoverGiftExplanationBinding.giftText get() = giftAnimContent
private val FragmentDiscoverGiftExplanationBinding.giftLabel get() = gotItText

class GiftExplanationFragment: BasicFragment() {

    /**
     * Fired from the fade-out listener, on both end and cancel; when it is null the overlay still
     * hides itself silently.
     */
    var callback: BaseCallback? = null
    private var binding: FragmentDiscoverGiftExplanationBinding? = null
    /**
     * Non-null view of `binding`; the `!!` throws if it is read before `onCreateView` has assigned
     * the binding.
     */
    private val _binding: FragmentDiscoverGiftExplanationBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false, because the fragment machinery attaches the returned
        // root to the container itself.
        binding = FragmentDiscoverGiftExplanationBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is invisible yet clickable, so it already takes touches before any click
        // listener exists, and the fade-in listener later makes it visible.
        _binding.connectContainer.visibility = View.INVISIBLE
        _binding.connectContainer.isClickable = true
        // These zero alphas match the start values of the fade-in animators, so the views do not
        // flash at full opacity before the first frame.
        _binding.giftText.alpha = 0f
        _binding.giftLabel.alpha = 0f
        _binding.giftAnimImage.alpha = 0f
        // Fade the explainer in once laid out; a tap on it fades it out again.
        _binding.connectContainer
            .viewTreeObserver
            .addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Unregisters at once so the animations are built and started only on the
                    // first layout pass; later layouts would otherwise rebuild and restart them.
                    _binding.connectContainer
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(
                            this
                        )
                    // The overlay stops at 0.7 alpha rather than 1, which leaves the screen
                    // beneath partly visible behind the explainer.
                    val dimBGFadeInAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.dimOverlay,
                            View.ALPHA,
                            0f, 0.7f
                        )
                    val headerTitleFadeInAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftText,
                            View.ALPHA,
                            0f, 1f
                        )
                    val headerImageFadeInAnimatorXHighlight =
                        ObjectAnimator.ofFloat(
                            _binding.giftLabel,
                            View.ALPHA,
                            0f, 1f
                        )
                    val resIdImageFadeInAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftAnimImage,
                            View.ALPHA,
                            0f, 1f
                        )
                    // The X and Y scales share the 1 to 1.35 range, so the image grows evenly; a
                    // 100 px image ends near 135 px on screen.
                    val resIdImageScaleAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftAnimImage,
                            View.SCALE_X,
                            1f, 1.35f
                        )
                    val resIdImageScaleAnimatorY =
                        ObjectAnimator.ofFloat(
                            _binding.giftAnimImage,
                            View.SCALE_Y,
                            1f, 1.35f
                        )
                    // These animators are only collected here; `playTogether` runs them in
                    // parallel once the set is started below.
                    val fadeInAnimators: MutableList<Animator?> =
                        ArrayList()
                    fadeInAnimators.add(dimBGFadeInAnimatorX)
                    fadeInAnimators.add(headerTitleFadeInAnimatorX)
                    fadeInAnimators.add(headerImageFadeInAnimatorXHighlight)
                    fadeInAnimators.add(resIdImageFadeInAnimatorX)
                    fadeInAnimators.add(resIdImageScaleAnimatorX)
                    fadeInAnimators.add(resIdImageScaleAnimatorY)
                    // Each fade-out animator mirrors its fade-in counterpart with start and end
                    // values swapped, so the views return to their initial state.
                    val dimBGFadeOutAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.dimOverlay,
                            View.ALPHA,
                            0.7f, 0f
                        )
                    val headerTitleFadeOutAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftText,
                            View.ALPHA,
                            1f, 0f
                        )
                    val headerImageFadeOutAnimatorXHighlight =
                        ObjectAnimator.ofFloat(
                            _binding.giftLabel,
                            View.ALPHA,
                            1f, 0f
                        )
                    val resIdImageFadeOutAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftAnimImage,
                            View.ALPHA,
                            1f, 0f
                        )
                    val resIdImageScaleXAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftAnimImage,
                            View.SCALE_X,
                            1.35f, 1f
                        )
                    val resIdImageScaleYAnimatorX =
                        ObjectAnimator.ofFloat(
                            _binding.giftAnimImage,
                            View.SCALE_Y,
                            1.35f, 1f
                        )
                    val fadeOutAnimators: MutableList<Animator?> =
                        ArrayList()
                    fadeOutAnimators.add(dimBGFadeOutAnimatorX)
                    fadeOutAnimators.add(headerTitleFadeOutAnimatorX)
                    fadeOutAnimators.add(headerImageFadeOutAnimatorXHighlight)
                    fadeOutAnimators.add(resIdImageFadeOutAnimatorX)
                    fadeOutAnimators.add(resIdImageScaleXAnimatorX)
                    fadeOutAnimators.add(resIdImageScaleYAnimatorX)
                    val fadeInAnimatorSet = AnimatorSet()
                    val fadeOutAnimatorSet = AnimatorSet()
                    fadeOutAnimatorSet.addListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            _binding.connectContainer.visibility =
                                View.VISIBLE
                        }

                        // Clearing the listener and clickability, then setting GONE, takes the
                        // container out of layout and touch handling so the screen beneath becomes
                        // usable again.
                        override fun onAnimationEnd(animator: Animator) {
                            _binding.connectContainer.setOnClickListener(
                                null
                            )
                            _binding.connectContainer.isClickable =
                                false
                            _binding.connectContainer.visibility =
                                View.GONE
                            callback?.onCallback()
                        }

                        // A cancelled fade-out is treated like a finished one, so the container
                        // still hides and the caller is still notified.
                        override fun onAnimationCancel(animator: Animator) {
                            _binding.connectContainer.setOnClickListener(
                                null
                            )
                            _binding.connectContainer.isClickable =
                                false
                            _binding.connectContainer.visibility =
                                View.GONE
                            callback?.onCallback()
                        }

                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                    fadeInAnimatorSet.addListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            _binding.connectContainer.visibility =
                                View.VISIBLE
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The tap handler is attached only once fade-in has ended, so taps
                            // during fade-in hit a clickable container with no listener and do
                            // nothing.
                            _binding.connectContainer.setOnClickListener {
                                // Example: a tap at time 0 starts the fade-out at 400 ms, and with
                                // a 300 ms duration it ends, hides the container and calls back at
                                // about 700 ms.
                                fadeOutAnimatorSet.startDelay = 400L
                                fadeOutAnimatorSet
                                    .setDuration(300)
                                    .playTogether(fadeOutAnimators)
                                // `isStarted` is already true during the start delay, so further
                                // taps in the 400 ms wait or the 300 ms run do not restart the
                                // fade-out.
                                if (!fadeOutAnimatorSet.isStarted &&
                                    !fadeOutAnimatorSet.isRunning
                                ) {
                                    fadeOutAnimatorSet.start()
                                }
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {}

                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                    // `setDuration` on the set gives every child animator the same 300 ms, so all
                    // the fade-in animations finish together.
                    fadeInAnimatorSet
                        .setDuration(300)
                        .playTogether(fadeInAnimators)
                    if (!fadeInAnimatorSet.isStarted &&
                        !fadeInAnimatorSet.isRunning
                    ) {
                        fadeInAnimatorSet.start()
                    }
                }
            })
    }
}
