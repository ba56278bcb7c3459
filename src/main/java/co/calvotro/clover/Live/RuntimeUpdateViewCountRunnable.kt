/*
 * Periodically prunes the service's member list against the device clock. It keeps the stored view
 * count in step with the removals and notifies the service only when at least one member was
 * dropped.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Live.model.AgoraMemberInfo
import co.calvotro.clover.Utilities.DeviceSettings

// Drops expired members from the view count, then reschedules itself every second
class RuntimeUpdateViewCountRunnable constructor(private val service: LiveStreamServiceNew) : Runnable {
    @Override
    override fun run() {
        // With no members, or while paused, nothing is pruned, but the runnable still reschedules
        // itself below.
        if (service.members.isNotEmpty() && !service.isPaused) {
            val currentTime = DeviceSettings.instance().currentTime()
            var expiredCount = 0
            // The explicit iterator allows removing members during the walk without a
            // concurrent-modification error.
            val iterator: MutableIterator<AgoraMemberInfo> = service.members.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isExpired(currentTime)) {
                    iterator.remove()
                    expiredCount++
                }
            }
            // The count drops by the number removed and is clamped at 0; for example, a count of 2
            // with 3 expired members gives -1, which becomes 0.
            service.liveStreamInfo.viewCount -= expiredCount
            if (service.liveStreamInfo.viewCount < 1) {
                service.liveStreamInfo.viewCount = 0
            }
            if (expiredCount > 0) {
                service.notifyViewCount()
            }
        }
        // Rescheduling happens on every run, so the loop continues until this runnable is removed
        // from viewCountHandler.
        service.viewCountHandler.postDelayed(this, 1000)
    }
}
