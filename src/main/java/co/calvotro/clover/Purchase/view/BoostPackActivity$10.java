/*
 * Dismisses the pressed dialog, then finishes the held BoostPackActivity, on every press.
 */
package co.calvotro.clover.Purchase.view;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback that dismisses the dialog and finishes the activity.
 */
class BoostPackActivity$10 implements MaterialDialog.SingleButtonCallback {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$10(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // nextStep is never written here, so it stays 1 and stepIndex becomes 18 (even), taking
        // the else branch; both branches make the same two calls.
        stepIndex = (nextStep + 17) % 128;
        if (stepIndex % 2 != 0) {
            dialog.dismiss();
            this.activity.finish();
        } else {
            dialog.dismiss();
            this.activity.finish();
        }
        // This yields 58, even, so the empty check below is skipped.
        stepIndex = (nextStep + 57) % 128;
        if ((stepIndex % 2 != 0 ? '@' : 29) == '@') {
        }
    }
}
