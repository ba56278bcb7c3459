package co.calvotro.clover.Live

import co.calvotro.clover.Live.model.AgoraMemberInfo
import co.calvotro.clover.Utilities.DeviceSettings

// Drops expired members from the view count, then reschedules itself every second
class RuntimeUpdateViewCountRunnable constructor(private val lssn: LiveStreamServiceNew) : Runnable {
    @Override
    override fun run() {
        if (lssn.members.isNotEmpty() && !lssn.isPaused) {
            val currentTime = DeviceSettings.instance().currentTime()
            var i = 0
            val iterator: MutableIterator<AgoraMemberInfo> = lssn.members.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isExpired(currentTime)) {
                    iterator.remove()
                    i++
                }
            }
            lssn.liveStreamInfo.viewCount -= i
            if (lssn.liveStreamInfo.viewCount < 1) {
                lssn.liveStreamInfo.viewCount = 0
            }
            if (i > 0) {
                lssn.notifyViewCount()
            }
        }
        lssn.viewCountHandler.postDelayed(this, 1000)
    }
}
