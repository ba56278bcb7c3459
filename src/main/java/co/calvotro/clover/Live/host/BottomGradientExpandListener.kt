/*
 * Grows the bottom gradient when an animation starts. It recolors the gradient with the fragment's
 * scrim color and raises its height to 80 percent of the parent, while the end and repeat
 * callbacks do nothing.
 */
package co.calvotro.clover.Live.host

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class BottomGradientExpandListener internal constructor(
  private val fragment: LiveStreamHostFragment
) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation?) {
    fragment.binding.viewGradientBottom.setColors(fragment.scrimColor)

    val constraintSet = ConstraintSet()
    constraintSet.clone(fragment.binding.rootLayout)
    constraintSet.constrainPercentHeight(fragment.binding.viewGradientBottom.id, 0.8f)

    val constraintLayout = fragment.binding.viewGradientBottom.parent!! as ConstraintLayout
    // The new height takes effect only once the edited set is applied to the gradient's parent.
    constraintSet.applyTo(constraintLayout)
  }

  override fun onAnimationEnd(animation: Animation?) = Unit

  override fun onAnimationRepeat(animation: Animation?) = Unit
}
