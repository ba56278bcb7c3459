/*
 * Turns an RTM SDK join result into the app's callbacks: on either outcome it first clears the
 * manager's joining flag, then calls onComplete or passes the ErrorInfo to errorCallback. Because
 * the flag is cleared first, code that runs inside the callback already sees joining as false.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * The constructor is internal, so only code in the same module builds it.
 */
class RtmManagerJoinChannelCallback internal constructor(private val manager: RtmManager,
                                    private val callback: BaseCallback,
                                    private val errorCallback: BaseParamCallback<ErrorInfo>) : ResultCallback<Void?>
{
    /**
     * The SDK passes no payload on success, so p is ignored.
     */
    override fun onSuccess(p: Void?) {
        joinChannelSuccess(manager, callback, p)
    }

    override fun onFailure(p0: ErrorInfo) {
        joinChannelFailure(manager, errorCallback, p0)
    }

    private fun joinChannelFailure(
        manager: RtmManager,
        callback: BaseParamCallback<ErrorInfo>,
        errorInfo: ErrorInfo
    ) {
        manager.joining = false
        callback.onResult(errorInfo)
    }

    private fun joinChannelSuccess(
        manager: RtmManager,
        callback: BaseCallback,
        p: Void?
    ) {
        manager.joining = false
        callback.onComplete()
    }
}
