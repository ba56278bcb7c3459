/*
 * On a button press, calls BoostPackActivity.access$7200 with the held activity and does not touch
 * the dialog itself.
 */
package co.calvotro.clover.Purchase.view;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback that finishes the activity.
 */
class BoostPackActivity$15 implements MaterialDialog.SingleButtonCallback {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$15(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // stepIndex starts at 0 and is only ever set to even values, so nextStep is always odd (95
        // on the first press); z is never read.
        nextStep = (stepIndex + 95) % 128;
        boolean z = nextStep % 2 == 0;
        BoostPackActivity.access$7200(this.activity);
        // (95 + 39) % 128 = 6, even, so the char is '\t' and the body below is skipped.
        stepIndex = (nextStep + 39) % 128;
        if ((stepIndex % 2 != 0 ? ')' : '\t') != '\t') {
            ((BoostPackActivity$15) null).hashCode(); // throws NullPointerException
        }
    }
}
