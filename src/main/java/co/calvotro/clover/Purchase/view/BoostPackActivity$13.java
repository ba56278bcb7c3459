/*
 * Handles a button press by passing the held activity to BoostPackActivity.access$7100, whichever
 * branch the static counters pick.
 */
package co.calvotro.clover.Purchase.view;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback that resets the activity's view.
 */
class BoostPackActivity$13 implements MaterialDialog.SingleButtonCallback {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$13(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // From stepIndex 0 this gives 69, odd, so the char is '2' and the else branch runs.
        nextStep = (stepIndex + 69) % 128;
        if ((nextStep % 2 == 0 ? '5' : '2') == '5') {
            BoostPackActivity.access$7100(this.activity);
        } else {
            BoostPackActivity.access$7100(this.activity);
        }
        // Parity stays fixed across presses: even plus 69 is odd, odd plus 89 is even, and % 128
        // keeps parity. The first press gives 158 % 128 = 30, so the body below is skipped.
        stepIndex = (nextStep + 89) % 128;
        if (stepIndex % 2 != 0) {
            ((BoostPackActivity$13) null).hashCode(); // throws NullPointerException
        }
    }
}
