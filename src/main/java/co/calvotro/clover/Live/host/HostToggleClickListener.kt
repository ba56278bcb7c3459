/*
 * When the host is visible, a click opens the store through showStoreFragment. Only if that throws
 * does the code change the store view's selection and enable or disable the controls itself.
 */
package co.calvotro.clover.Live.host

import android.view.View

class HostToggleClickListener internal constructor(private val host: LiveStreamHostFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!host.isVisible()) {
            return
        }

        try {
            host.showStoreFragment()
        } catch (e: Exception) {
            e.printStackTrace()
            host.viewsOf().viewStore.isSelected = !host.viewsOf().viewStore.isSelected
            if (!host.viewsOf().viewStore.isSelected()) {
                host.viewsOf().viewStore.isSelected = true
                host.setControlsEnabled(false)
                host.applyViewState(
                    host.viewsOf().viewStore, true,
                    host.twoDpPixels
                )
            } else {
                host.viewsOf().viewStore.isSelected = false
                host.setControlsEnabled(true)
            }
        }
    }
}
