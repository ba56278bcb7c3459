/*
 * Delayed retry posted by BoostPackActivity$9$1. When run, it calls access$8100 with the activity,
 * item and purchase of the enclosing BoostPackActivity$9, the same call BoostPackActivity$8 makes
 * on success.
 */
package co.calvotro.clover.Purchase.view;

class BoostPackActivity$9$1$1 implements Runnable {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final BoostPackActivity$9$1 this$1;

    BoostPackActivity$9$1$1(BoostPackActivity$9$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        evenCounter = (oddCounter + 1) % 128;
        // evenCounter is always even after the sum above, so the else branch makes the single
        // access$8100 call.
        if (evenCounter % 2 != 0) {
            BoostPackActivity.access$8100(this$1.this$0.activity, this$1.this$0.item, this$1.this$0.purchase);
            ((BoostPackActivity$9$1$1) null).superHashCode();
        } else {
            BoostPackActivity.access$8100(this$1.this$0.activity, this$1.this$0.item, this$1.this$0.purchase);
        }
        oddCounter = (evenCounter + 111) % 128;
        if (oddCounter % 2 == 0) {
            int unreachable = 35 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
