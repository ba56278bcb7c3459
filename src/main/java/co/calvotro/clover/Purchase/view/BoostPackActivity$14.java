package co.calvotro.clover.Purchase.view;

import android.content.DialogInterface;

/**
 * Resets the activity's view when the dialog is dismissed.
 */
class BoostPackActivity$14 implements DialogInterface.OnDismissListener {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$14(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is compared but nothing is done with it. resetView below runs regardless.
        nextStep = (stepIndex + 79) % 128;
        if ((nextStep % 2 == 0 ? '-' : '(') == '-') {
        }
        // This resets the view whenever the dialog closes, however it was closed.
        BoostPackActivity.access$7100(this.activity);
        nextStep = (stepIndex + 67) % 128;
        if ((nextStep % 2 == 0 ? 'F' : 'a') == 'F') {
            int i = 70 / 0; // throws ArithmeticException
        }
    }
}
