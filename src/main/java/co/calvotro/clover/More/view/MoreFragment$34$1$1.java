/*
 * Runnable that hands the tokens captured by the enclosing callback to the fragment's handler, but
 * only while the fragment remains attached.
 */
package co.calvotro.clover.More.view;

class MoreFragment$34$1$1 implements Runnable {
    final MoreFragment$34$1 this$2;

    MoreFragment$34$1$1( MoreFragment$34$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        if(!this$2.this$1.this$0.isAdded())
            return;
        MoreFragment.access$5300(this$2.this$1.this$0, this$2.this$1.val$tokens);
    }
}
