package co.calvotro.clover.Live.host

import android.view.View

class HostToggleClickListener internal constructor(private val host: LiveStreamHostFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!host.isVisible()) {
            return
        }

        try {
            host.loadGiftList()
        } catch (e: Exception) {
            e.printStackTrace()
            host.viewsOf().toggleButton.isSelected = !host.viewsOf().toggleButton.isSelected
            if (!host.viewsOf().toggleButton.isSelected()) {
                host.viewsOf().toggleButton.isSelected = true
                host.setControlsEnabled(false)
                host.showPanel(
                    host.viewsOf().toggleButton, true,
                    host.togglePanelHeight()
                )
            } else {
                host.viewsOf().toggleButton.isSelected = false
                host.setControlsEnabled(true)
            }
        }
    }
}
