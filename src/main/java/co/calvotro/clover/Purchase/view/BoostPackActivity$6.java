/*
 * Runs once billing setup finishes. onSetupFinished takes the item at the adapter's selected
 * position from the list that access$6300 returns and queries details for that id alone. It passes
 * the id to BoostPackActivity$6$1, which launches the purchase. onSetupError calls access$7500
 * with false, then picks between two reports by code.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Purchase.ConsumableManager;

import java.util.ArrayList;
import java.util.List;

class BoostPackActivity$6 implements ConsumableManager.BillingSetupListener {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final BoostPackActivity activity;

    BoostPackActivity$6(BoostPackActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void onSetupFinished() {
        int position = BoostPackActivity.access$6000(activity).getSelectedPosition();
        // The selected position must index the item list; an empty list or a stale position makes
        // get throw.
        String id = ((BoostItem) BoostPackActivity.access$6300(activity).get(position)).getId();
        List<String> arrayList = new ArrayList<>();
        arrayList.add(id);
        BoostPackActivity.access$4200(activity).querySkuDetails(arrayList, new BoostPackActivity$6$1(this, id));
        oddCounter = (evenCounter + 27) % 128;
        if (oddCounter % 2 == 0) {
            int unreachable = 81 / 0;
        }
    }

    @Override
    public void onSetupError(int i, String str) {
        evenCounter = (oddCounter + 53) % 128;
        BoostPackActivity.access$7500(activity, false);
        // Code 3 goes to access$7900, and every other code goes to access$7800 with the code and
        // message.
        if (i == 3) {
            BoostPackActivity.access$7900(activity);
            oddCounter = (evenCounter + 101) % 128;
            if (oddCounter % 2 == 0) {
                int unreachable = 44 / 0;
            }
        } else {
            BoostPackActivity.access$7800(activity, i, str);
        }
    }
}
