/*
 * Delayed retry task for attending paging; running it calls loadAttendingMixers on the fragment,
 * the same call the first-page retry makes.
 */
package co.calvotro.clover.Mixers.view;

class MixerFragment$15$1$1 implements Runnable {
   final MixerFragment$15$1 responseCallback;

   MixerFragment$15$1$1(MixerFragment$15$1 responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      this.responseCallback.askCallback.fragment.loadAttendingMixers();
   }
}
