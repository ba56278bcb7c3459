package co.calvotro.clover.Purchase.view;

import android.content.DialogInterface;

/**
 * Finishes the activity when the dialog is dismissed.
 */
class BoostPackActivity$11 implements DialogInterface.OnDismissListener {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$11(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The counter is static and shared by all listeners of this class. With stepIndex 0 it
        // becomes 39, which is odd, so the first branch runs.
        nextStep = (stepIndex + 39) % 128;
        if (nextStep % 2 != 0) {
            // finish is called on every path when the dialog closes.
            this.activity.finish();
        } else {
            this.activity.finish();
            ((BoostPackActivity$11) null).hashCode(); // throws NullPointerException
        }
        nextStep = (stepIndex + 113) % 128;
        if (nextStep % 2 == 0) {
        }
    }
}
