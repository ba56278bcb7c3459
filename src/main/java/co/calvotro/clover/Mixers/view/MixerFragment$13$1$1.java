/*
 * Delayed retry task for suggested paging; running it calls retrySuggestedLoad on the fragment
 * with the query stored in MixerFragment$13.
 */
package co.calvotro.clover.Mixers.view;

class MixerFragment$13$1$1 implements Runnable {
   final MixerFragment$13$1 responseCallback;

   MixerFragment$13$1$1(MixerFragment$13$1 responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      MixerFragment.retrySuggestedLoad(this.responseCallback.askCallback.fragment, this.responseCallback.askCallback.query);
   }
}
