/*
 * A function object taking no arguments, whose invoke does nothing when called.
 */
package co.calvotro.clover.Live.host

object PlayVipPulseAnimation : () -> Unit {

    override fun invoke() {
    }
}
