package co.calvotro.clover.Purchase.view;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback that only dismisses the dialog.
 */
class BoostPackActivity$12 implements MaterialDialog.SingleButtonCallback {
    // Parity counters kept in step with the other callbacks.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$12(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Both counter updates read nextStep, which never changes here, so the first result is
        // overwritten.
        stepIndex = (nextStep + 121) % 128;
        // Dismissing the dialog is the only effect of this button. The activity is left open.
        dialog.dismiss();
        stepIndex = (nextStep + 27) % 128;
        int i = stepIndex % 2;
    }
}
