/*
 * On each click, this adds a share menu for the host's info as a fragment over the activity's
 * content view.
 */
package co.calvotro.clover.Live.host

import android.view.View
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamShareMenuFragment

class ShareMenuClickListener(private val host: LiveStreamHostFragment) : ClickListener() {

    override fun onClicked(v: View) {
        // The menu goes on the back stack, so Back removes it. A failing transaction, such as a
        // commit after state was saved, is only logged.
        try {
            host.parentFragmentManager.beginTransaction()
                .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(host.info))
                .addToBackStack(null).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
