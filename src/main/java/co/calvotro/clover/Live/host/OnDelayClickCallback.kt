/*
 * Marks the host store fragment busy and shows its loading indicator once a delayed click
 * completes.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.BaseCallback

class OnDelayClickCallback(private val fragment: LiveStreamHostStoreFragment) : BaseCallback {
    override fun onComplete() {
        LiveStreamHostStoreFragment.setProcessing(fragment, true)
        fragment.showLoading(true)
    }
}
