package co.calvotro.clover.Purchase.view;

import android.view.View;

/**
 * Click listener that calls onBoostClick with the current activity.
 */
class BoostPackActivity$2 implements View.OnClickListener {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$2(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With nextStep 1, this gives 108, which is even, so the selector becomes 'N' and the
        // second branch runs.
        BoostPackActivity$2.stepIndex = (BoostPackActivity$2.nextStep + 107) % 128;
        if ((BoostPackActivity$2.stepIndex % 2 != 0 ? '/' : 'N') != 'N') {
            BoostPackActivity.access$7200(this.activity);
            int i = ((Object[]) null).length; // throws NullPointerException
        } else {
            // onBoostClick is called once per click on this path.
            BoostPackActivity.access$7200(this.activity);
        }
    }
}
