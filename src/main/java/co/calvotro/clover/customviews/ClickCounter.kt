/*
 * Rate-limits clicks: up to maxClicks are allowed per window, and after that clicks are refused
 * until cooldownMillis has passed since the last allowed click or the window expires.
 */
package co.calvotro.clover.customviews

class ClickCounter(
    private var maxClicks: Int,
    private val windowMillis: Long,
    private val cooldownMillis: Long
) {
    private var clickCount = 0
    private var windowStart = 0L
    private var lastClickTime = 0L

    fun tryClick(): Boolean {
        val now = System.currentTimeMillis()
        if (maxClicks <= 0) return false

        // windowStart starts at 0, so the first call opens a new window. With max 3, window 1000
        // and cooldown 2000, clicks at 0, 100 and 200 ms pass and one at 500 ms is refused. A
        // click at 1300 ms passes because the window expired.
        if (now - windowStart > windowMillis) {
            // Reset window
            clickCount = 0
            windowStart = now
        } else if (clickCount >= maxClicks) {
            // Check cooldown
            if (now - lastClickTime > cooldownMillis) {
                // Cooldown expired, allow again
                clickCount = 0
                windowStart = now
            } else {
                // Still within cooldown
                return false
            }
        }

        // Allow click
        clickCount++
        lastClickTime = now
        return true
    }

    fun setMaxClicks(value: Int) {
        maxClicks = value
    }
}
