package co.calvotro.clover.Purchase.view;

/**
 * Delayed task that fetches the boost items again after a failed request.
 */
class BoostPackActivity$4$1$1 implements Runnable {
    // Parity counters kept in step with the other callbacks.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity$4$1 parent;

    BoostPackActivity$4$1$1(BoostPackActivity$4$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The checks before and after are empty, so the only effect is a new fetch.
        stepIndex = (nextStep + 97) % 128;
        if ((stepIndex % 2 != 0 ? 'I' : 'c') == 'c') {
        }
        // This reaches the activity through two parent links, $4$1 and then $4.
        BoostPackActivity.access$6900(this.parent.parent.activity);
        stepIndex = (nextStep + 57) % 128;
        if ((stepIndex % 2 != 0 ? '=' : 'T') == '=') {
        }
    }
}
