package co.calvotro.clover.Live.viewer

// No-op action for the VIP pulse animation
internal object VipPulseAnimationAction : () -> Unit {
    override fun invoke() {}
}
