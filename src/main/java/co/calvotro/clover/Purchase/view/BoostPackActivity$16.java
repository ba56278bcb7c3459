/*
 * When the dialog is dismissed, calls BoostPackActivity.access$7200 with the held activity and
 * ignores the dialog argument.
 */
package co.calvotro.clover.Purchase.view;

import android.content.DialogInterface;

/**
 * Finishes the activity when the dialog is dismissed.
 */
class BoostPackActivity$16 implements DialogInterface.OnDismissListener {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$16(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Starting from nextStep 1 this gives 84; z is never read.
        BoostPackActivity$16.stepIndex = (BoostPackActivity$16.nextStep + 83) % 128;
        boolean z = BoostPackActivity$16.stepIndex % 2 != 0;
        BoostPackActivity.access$7200(this.activity);
        // (84 + 67) % 128 = 23, odd, so the char is '\"', which matches, and the empty branch
        // runs. nextStep stays odd on later calls because even plus 67 is odd.
        BoostPackActivity$16.nextStep = (BoostPackActivity$16.stepIndex + 67) % 128;
        if ((BoostPackActivity$16.nextStep % 2 == 0 ? 'Z' : '\"') == '\"') {
        } else {
            int i = 47 / 0; // throws ArithmeticException
        }
    }
}
