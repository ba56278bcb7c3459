/*
 * Delayed retry task for the explore first-page load: running it calls loadExploreMixers on the
 * fragment reached through the callback chain.
 */
package co.calvotro.clover.Mixers.view;

class MixerFragment$10$1$1 implements Runnable {
   final MixerFragment$10$1 responseCallback;

   MixerFragment$10$1$1(MixerFragment$10$1 responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      this.responseCallback.askCallback.fragment.loadExploreMixers();
   }
}
