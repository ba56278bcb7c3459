/*
 * An enabled back callback whose empty handler consumes back presses.
 */
package co.calvotro.clover.NotificationCenter.AudioVideoCall

import androidx.activity.OnBackPressedCallback

class AVInappBackCallback : OnBackPressedCallback (true) {
    override fun handleOnBackPressed() {
    }
}
