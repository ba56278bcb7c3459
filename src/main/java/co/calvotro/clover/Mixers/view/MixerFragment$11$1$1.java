/*
 * Delayed retry task for explore paging: running it calls retryExploreLoad on the fragment with
 * the same query the failed request carried.
 */
package co.calvotro.clover.Mixers.view;

class MixerFragment$11$1$1 implements Runnable {
   final MixerFragment$11$1 responseCallback;

   MixerFragment$11$1$1(MixerFragment$11$1 responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      MixerFragment.retryExploreLoad(this.responseCallback.askCallback.fragment, this.responseCallback.askCallback.query);
   }
}
