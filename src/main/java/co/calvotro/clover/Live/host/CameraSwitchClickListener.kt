/*
 * Switches the camera through the host service's RTC engine on each click, and does nothing when
 * the service or its engine is null.
 */
package co.calvotro.clover.Live.host

import android.view.View

class CameraSwitchClickListener(private val host: LiveStreamHostFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        host.getService()?.let { service ->
            service.rtcEngine()?.switchCamera()
        }
    }
}
