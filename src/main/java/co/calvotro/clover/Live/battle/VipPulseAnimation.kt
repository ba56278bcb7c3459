package co.calvotro.clover.Live.battle

object VipPulseAnimation : () -> Unit {

    // Intentionally does nothing
    override fun invoke() {
    }
}
