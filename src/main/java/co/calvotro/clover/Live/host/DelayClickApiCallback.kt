/*
 * Finishes a server request made for a host store gift. On either outcome it clears the fragment's
 * processing flag and hides the loading indicator. On success it then grants the gift, and on
 * failure it shows an error dialog. The interface overrides only forward to the public handlers,
 * which can also be called directly.
 */
package co.calvotro.clover.Live.host

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.customviews.GlobalDialogs

import org.json.JSONObject

class DelayClickApiCallback(
    private val fragment: LiveStreamHostStoreFragment,
    private val gift: LiveStreamSpecialGift
) : ApiResponseCallback<JSONObject> {
    override fun onSuccess(data: JSONObject?) {
        handleSuccess(data)
    }

    override fun onError(data: JSONObject?, responseCode: Int, message: String?) {
        handleError(data, responseCode, message)
    }

    fun handleSuccess(data: JSONObject?) {
        // The processing flag is cleared before granting; the deposit runnables here check
        // fragment.isProcessing and return early while it is set.
        LiveStreamHostStoreFragment.setProcessing(fragment, false)
        fragment.showLoading(false)
        
        LiveStreamHostStoreFragment.grantGift(fragment, gift)
    }

    fun handleError(data: JSONObject?, responseCode: Int, message: String?) {
        LiveStreamHostStoreFragment.setProcessing(fragment, false)
        fragment.showLoading(false)
        // The dialog gets the fragment's context from the static accessor; the response body in
        // data is not used.
        GlobalDialogs.getInstance().showError(
            LiveStreamHostStoreFragment.getHostContext(fragment),
            responseCode,
            message,
            true
        )
    }
}
