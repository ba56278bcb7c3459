/*
 * Passes the count text view's multiplier bonus event on to the fragment's multiplier bonus
 * animation start.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.customviews.CountAnimationTextView

internal class LoveBombMultiplierListener(private val mFragment: LiveStreamHostFragment) : CountAnimationTextView.AnimateMultiplierBonusListener {
    override fun onBonus() {
        mFragment.multiplierBonusAnimationStart()
    }
}
