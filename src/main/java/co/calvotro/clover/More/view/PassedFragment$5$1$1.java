/*
 * Runnable that calls loadData on the outer PassedFragment when it runs; handleFailure posts it
 * after a growing delay to retry the request.
 */
package co.calvotro.clover.More.view;

class PassedFragment$5$1$1 implements Runnable {
    final PassedFragment$5$1 this$2;

    PassedFragment$5$1$1(PassedFragment$5$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        this.this$2.this$1.this$0.loadData();
    }
}
