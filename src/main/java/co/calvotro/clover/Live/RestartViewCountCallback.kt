/*
 * Handles a channel member query. On success it moves to the service's handler, clears tracking,
 * passes the members on and sets the view count to their number minus one. On failure it only
 * clears tracking. Both paths end by calling restartViewCount.
 */
package co.calvotro.clover.Live

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelMember

class RestartViewCountCallback(private val service: LiveStreamServiceNew) : ResultCallback<Any?> {

    override fun onSuccess(obj: Any?) {
        this@RestartViewCountCallback.service.handler.post { onMembersLoaded(obj as List<RtmChannelMember>?) }
    }

    fun onMembersLoaded(members: List<RtmChannelMember>?) {
        LiveStreamServiceNew.setTracking(this@RestartViewCountCallback.service, false)
        if (members != null) {
            this@RestartViewCountCallback.service.onMembersListed(members)
            this@RestartViewCountCallback.service.viewCountTracker().updateViewCount(members.size.toLong() - 1)
        }
        this@RestartViewCountCallback.service.restartViewCount()
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        LiveStreamServiceNew.setTracking(this@RestartViewCountCallback.service, false)
        this@RestartViewCountCallback.service.restartViewCount()
    }
}
