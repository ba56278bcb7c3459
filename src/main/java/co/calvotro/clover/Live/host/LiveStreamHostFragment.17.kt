package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.PorterDuffColorFilter
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    /**
     * Shared across all instances; every update takes % 128, so both counters always stay in
     * 0..127.
     */
    companion object {
        private var counterA = 0
        private var counterB = 0
    }

    private var strokeColor: Int = 0

    private lateinit var hostBinding: FragmentLiveStreamHostBinding

    /**
     * Must be initialised before applyViewState is called with isBinding = false, or the lateinit
     * access throws.
     */
    private lateinit var colorFilter: PorterDuffColorFilter

    // isBinding = true restores a clover and its icon; false dims them and makes the clover unclickable
    private fun applyViewState(view: CloverView, isBinding: Boolean, width: Int = 0) {
        if (isBinding) {
            when (view) {
                binding().cloverOne -> {
                    counterA = (counterB + 91) % 128
                    binding().cloverOne.clearViewColorFilter()
                    binding().cloverOne.alpha = 1f
                    binding().cloverOne.isClickable = true
                    binding().imageOne.clearColorFilter()
                    binding().imageOne.alpha = 1f
                }
                binding().cloverTwo -> {
                    binding().cloverTwo.clearViewColorFilter()
                    binding().cloverTwo.alpha = 1f
                    binding().cloverTwo.isClickable = true
                    binding().imageTwo.clearColorFilter()
                    binding().imageTwo.alpha = 1f
                }
                binding().cloverThree -> {
                    binding().cloverThree.clearViewColorFilter()
                    binding().cloverThree.alpha = 1f
                    binding().cloverThree.isClickable = true
                    binding().imageThree.clearColorFilter()
                    binding().imageThree.alpha = 1f
                    counterB = (counterA + 45) % 128
                }
                // Unlike the others, the fourth clover also resets cloverEight and changes no
                // alpha or image.
                binding().cloverFour -> {
                    binding().cloverFour.clearViewColorFilter()
                    binding().cloverFour.isClickable = true
                    binding().cloverEight.clearViewColorFilter()
                }
                binding().cloverFive -> {
                    counterA = (counterB + 89) % 128
                    binding().cloverFive.clearViewColorFilter()
                    binding().cloverFive.alpha = 1f
                    binding().cloverFive.isClickable = true
                    binding().imageFour.clearColorFilter()
                    binding().imageFour.alpha = 1f
                }
                binding().cloverSix -> {
                    counterB = (counterA + 59) % 128
                    binding().cloverSix.clearViewColorFilter()
                    binding().cloverSix.alpha = 1f
                    binding().cloverSix.isClickable = true
                    binding().imageFive.clearColorFilter()
                    binding().imageFive.alpha = 1f

                }
                binding().cloverSeven -> {
                    binding().cloverSeven.clearViewColorFilter()
                    binding().cloverSeven.alpha = 1f
                    binding().cloverSeven.isClickable = true
                    binding().imageSix.clearColorFilter()
                    binding().imageSix.alpha = 1f
                }
            }
        } else {
            // The dimmed state sets the shared colorFilter but never lowers alpha, so a later
            // restore only needs to reset alpha if another path changed it.
            when (view) {
                binding().cloverOne -> {
                    binding().cloverOne.setViewColorFilter(colorFilter)
                    binding().cloverOne.isClickable = false
                    binding().imageOne.colorFilter = colorFilter
                }
                binding().cloverTwo -> {
                    binding().cloverTwo.setViewColorFilter(colorFilter)
                    binding().cloverTwo.isClickable = false
                    binding().imageTwo.colorFilter = colorFilter
                }
                binding().cloverThree -> {
                    binding().cloverThree.setViewColorFilter(colorFilter)
                    binding().cloverThree.isClickable = false
                    binding().imageThree.colorFilter = colorFilter
                }
                binding().cloverFour -> {
                    binding().cloverFour.setViewColorFilter(colorFilter)
                    binding().cloverFour.isClickable = false
                    binding().cloverEight.setViewColorFilter(colorFilter)
                }
                binding().cloverFive -> {
                    binding().cloverFive.setViewColorFilter(colorFilter)
                    binding().cloverFive.isClickable = false
                    binding().imageFour.colorFilter = colorFilter
                }
                binding().cloverSix -> {
                    binding().cloverSix.setViewColorFilter(colorFilter)
                    binding().cloverSix.isClickable = false
                    binding().imageFive.colorFilter = colorFilter
                }
                binding().cloverSeven -> {
                    binding().cloverSeven.setViewColorFilter(colorFilter)
                    binding().cloverSeven.isClickable = false
                    binding().imageSix.colorFilter = colorFilter
                }
            }
        }

        // the fourth clover keeps its stroke
        if (view == binding().cloverFour)
            return

        // A width of 0, the default, removes the stroke instead of drawing it in strokeColor.
        if (width == 0)
            view.setStrokeWidth(0)
        else
            view.setStroke(strokeColor, width)
    }

    /**
     * Applies the same state to all seven clovers with the default width, so every clover except
     * the fourth loses its stroke.
     */
    private fun updateAllViews(isBinding: Boolean) {
        counterB = (counterA + 95) % 128
        applyViewState(binding().cloverOne, isBinding)
        applyViewState(binding().cloverTwo, isBinding)
        applyViewState(binding().cloverThree, isBinding)
        applyViewState(binding().cloverFour, isBinding)
        applyViewState(binding().cloverFive, isBinding)
        applyViewState(binding().cloverSix, isBinding)
        applyViewState(binding().cloverSeven, isBinding)
        counterA = (counterB + 39) % 128
    }

    fun setOverlayVisible(visible: Boolean) {
        counterB = (counterA + 81) % 128
        // Hiding returns early and skips the second counter update; only showing updates counterA.
        if (!visible) {
            binding().bindingOverlay.visibility = View.GONE
            return
        } else counterA = (counterB + 17) % 128

        binding().bindingOverlay.visibility = View.VISIBLE
    }

    fun hideBinder() {
        counterB = (counterA + 51) % 128
        // A failure while finding or removing the child fragment is only logged; the binder is
        // hidden and the clovers restored either way.
        try {
            // If the fragment is detached, it returns before touching childFragmentManager or the
            // binding, so none of the view reset below runs.
            if (!isAdded) {
                counterA = (counterB + 123) % 128
                return
            }

            val labelOut = arrayOfNulls<Any>(1)
            decodeLabel((50139 - AndroidCharacter.getMirror('0').code).toChar(), View.resolveSizeAndState(0, 0, 0) + 341, KeyEvent.keyCodeFromString("") + 25, labelOut)
            // The tag comes from decodeLabel, which fills labelOut[0]; the cast assumes it always
            // stores a String there.
            val fragment = childFragmentManager.findFragmentByTag((labelOut[0] as String).intern())
            if (fragment != null) {
                counterA = (counterB + 49) % 128

                childFragmentManager.beginTransaction().remove(fragment).commit()
                // Anything thrown inside this try, this NullPointerException included, is caught
                // below, so the view reset after the catch still runs once the removal has been
                // committed.
                if (counterA % 2 != 0) throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Hides the binder, then re-enables all seven clovers before setDefaultState and the fade
        // run.
        binding().binderView.visibility = View.GONE
        updateAllViews(true)
        setDefaultState(true)
        animateBinderFade(false)

    }

    override fun onPause() {
        counterA = (counterB + 11) % 128
        super.onPause()
        // Set after super.onPause so the flag stays true until the base class has handled the
        // pause.
        isResumed = false
        counterA = (counterB + 49) % 128
        // Throws whenever the new counterA is odd, which depends on counterB's value at the time
        // of the pause.
        if (counterA % 2 != 0) throw ArithmeticException("/ by zero")
    }

    private var isFlagged: Boolean = false
    private var isResumed: Boolean = false
    private var isLoaded: Boolean = false

    private val fadeAnimation = AlphaAnimation(1f, 0f)

    private var serviceAnimator: AnimatorSet = AnimatorSet()
    private var callbackAnimator: AnimatorSet = AnimatorSet()
    private var transactAnimator: AnimatorSet = AnimatorSet()
}
