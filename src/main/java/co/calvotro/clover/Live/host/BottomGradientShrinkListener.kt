/*
 * Shrinks the bottom gradient when an animation starts. It recolors the gradient with the
 * fragment's overlay color and lowers its height to 30 percent of the parent, while the end and
 * repeat callbacks do nothing.
 */
package co.calvotro.clover.Live.host

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class BottomGradientShrinkListener internal constructor(
  private val fragment: LiveStreamHostFragment
) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation?) {
    fragment.binding.viewGradientBottom.setColors(fragment.overlayColor)

    val constraintSet = ConstraintSet()
    // Cloning copies the root layout's current constraints, so only the gradient's height changes
    // below.
    constraintSet.clone(fragment.binding.rootLayout)
    constraintSet.constrainPercentHeight(fragment.binding.viewGradientBottom.id, 0.3f)

    val constraintLayout = fragment.binding.viewGradientBottom.parent!! as ConstraintLayout
    constraintSet.applyTo(constraintLayout)
  }

  override fun onAnimationEnd(animation: Animation?) = Unit

  override fun onAnimationRepeat(animation: Animation?) = Unit
}
