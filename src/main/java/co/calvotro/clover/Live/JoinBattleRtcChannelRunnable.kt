/*
 * Runnable that, when run, tells the service that joining a channel succeeded.
 */
package co.calvotro.clover.Live

class JoinBattleRtcChannelRunnable internal constructor(
    internal val service: LiveStreamServiceNew
) : Runnable{


    override fun run() {
        service.joinChannelSuccess()
    }
}
