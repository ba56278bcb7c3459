/*
 * Turns an RTM SDK leave result into the app's callbacks: on success or failure it first clears
 * the manager's leaving flag, then calls onComplete or passes the ErrorInfo to errorCallback.
 * Because the flag is cleared before either callback runs, code inside them already sees leaving
 * as false.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmManagerLeaveChannelCallback internal constructor(private val manager: RtmManager,
                                     private val callback: BaseCallback,
                                     private val errorCallback: BaseParamCallback<ErrorInfo>):
                                     ResultCallback<Void?> {

    /**
     * The Void argument carries nothing and is ignored.
     */
    override fun onSuccess(p0: Void?) {
        leaveChannelSuccess(manager, callback, p0)
    }

    override fun onFailure(p0: ErrorInfo) {
        leaveChannelFailure(manager, errorCallback, p0)
    }

    private fun leaveChannelFailure(
        manager: RtmManager,
        callback: BaseParamCallback<ErrorInfo>,
        errorInfo: ErrorInfo
    ) {
        manager.leaving = false
        callback.onResult(errorInfo)
    }

    private fun leaveChannelSuccess(
        manager: RtmManager,
        callback: BaseCallback,
        p: Void?
    ) {
        manager.leaving = false
        callback.onComplete()
    }
}
