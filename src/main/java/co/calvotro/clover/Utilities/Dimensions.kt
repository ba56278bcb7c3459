package co.calvotro.clover.Utilities

import android.content.res.Resources
import android.util.TypedValue
import android.widget.EditText

// Kotlin forms of the Utilities helpers, for the screens that import them as functions.

private fun pixels(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/**
 * Density comes from the system resources, not the current window, so this ignores any
 * per-activity display override.
 */
fun dpToPx(dp: Float): Float = pixels(dp)

/**
 * Without its own JVM name this would clash with dpToPx(Float) above, which compiles to the same
 * static signature.
 */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Float = pixels(this)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = Math.round(pixels(this.toFloat()))

fun dpToPixel(dp: Int): Int = dp.dpToPx()

fun Int.toPx(): Int = this.dpToPx()

fun formatCount(value: Number): String = Utilities.formatCount(value)

/** The text followed by the suffix. */
fun String.withSuffix(suffix: String): String = this + suffix

/** Shows the keyboard for the field once it has focus. */
fun EditText.showKeyboardOnFocus() {
    // The listener is set before requestFocus so the focus gained on the next line reaches it.
    setOnFocusChangeListener { view, hasFocus -> if (hasFocus) Utilities.showKeyboard(view) }
    requestFocus()
}
