/*
 * On each click, this flips the service's mute flag, applies it, and sets the host's mute icon to
 * match the flag's final value.
 */
package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.ClickListener

class ServiceToggleClickListener(private val host: LiveStreamHostFragment) : ClickListener() {

    override fun onClicked(v: View) {
        host.getService()?.let { service ->
            try {
                service.setMuted(!service.isMuted())
                service.applyMuted(service.isMuted())
            } catch (_: Exception) {
                // If applying throws, flipping the flag again restores its previous value, so the
                // icon shows the unchanged state.
                service.setMuted(!service.isMuted())
            }
            host.setMuteIcon(service.isMuted())
        }
    }
}
