/*
 * Swallows the back press with an empty handler that is enabled from creation.
 */
package co.calvotro.clover.Profile.gift

import androidx.activity.OnBackPressedCallback

internal class BackPressBlockCallback :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Disable back press
    }
}
