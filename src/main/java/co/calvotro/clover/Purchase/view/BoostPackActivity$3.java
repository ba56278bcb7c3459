/*
 * On each click, reads an index from the object returned by access$6000, takes the entry at that
 * index from access$6300, and hands it to access$7300.
 */
package co.calvotro.clover.Purchase.view;

import android.view.View;

import co.calvotro.clover.ModelClasses.BoostItem;

/**
 * Click listener that purchases the selected boost item, or the first one
 * when nothing is selected.
 */
class BoostPackActivity$3 implements View.OnClickListener {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$3(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position;
        // stepIndex is never written in this class, so nextStep is always 73 (odd) and the else
        // branch supplies the position.
        BoostPackActivity$3.nextStep = (BoostPackActivity$3.stepIndex + 73) % 128;
        if (BoostPackActivity$3.nextStep % 2 == 0) {
            position = BoostPackActivity.access$6000(this.activity).getSelectedPosition();
            int i = 46 / 0; // throws ArithmeticException
        } else {
            position = BoostPackActivity.access$6000(this.activity).getSelectedPosition();
        }
        // Any non-negative index is used as it is; this code does not compare it with the list's
        // size.
        if (position >= 0) {
            BoostItem selectedItem = (BoostItem) BoostPackActivity.access$6300(this.activity).get(position);
            BoostPackActivity.access$7300(this.activity, selectedItem);
            return;
        }
        // A negative index, such as -1, reaches this point, and the entry at index 0 is used
        // instead.
        BoostPackActivity$3.nextStep = (BoostPackActivity$3.stepIndex + 33) % 128;
        position = 0;
        BoostItem selectedItem = (BoostItem) BoostPackActivity.access$6300(this.activity).get(position);
        BoostPackActivity.access$7300(this.activity, selectedItem);
    }
}
