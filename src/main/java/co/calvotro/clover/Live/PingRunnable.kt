/*
 * Runs one step of the service's ping loop: past six pings it resets the count and reports error
 * 6208, otherwise it pings and schedules the next run.
 */
package co.calvotro.clover.Live

class PingRunnable(private val service: LiveStreamServiceNew) : Runnable {

    override fun run() {
        // No next ping is scheduled on this branch, so the loop stops here.
        if (LiveStreamServiceNew.pingCount(this@PingRunnable.service) > 6) {
            LiveStreamServiceNew.setPingCount(this@PingRunnable.service, 0)
            var callback = LiveStreamServiceNew.pingCallback(this@PingRunnable.service)
            if (callback != null) {
                callback.onError(6208, "")
            }
        } else {
            LiveStreamServiceNew.sendPing(this@PingRunnable.service)
            LiveStreamServiceNew.scheduleNextPing(this@PingRunnable.service)
        }
    }


}
