/*
 * Delayed retry task for the suggested first-page load; running it calls loadSuggestedMixers on
 * the owning fragment.
 */
package co.calvotro.clover.Mixers.view;

class MixerFragment$12$1$1 implements Runnable {
   final MixerFragment$12$1 responseCallback;

   MixerFragment$12$1$1(MixerFragment$12$1 responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      this.responseCallback.askCallback.fragment.loadSuggestedMixers();
   }
}
