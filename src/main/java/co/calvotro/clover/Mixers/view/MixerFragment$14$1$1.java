/*
 * Delayed retry task for the attending first-page load; when run it calls loadAttendingMixers on
 * the owning fragment.
 */
package co.calvotro.clover.Mixers.view;

class MixerFragment$14$1$1 implements Runnable {
   final MixerFragment$14$1 responseCallback;

   MixerFragment$14$1$1(MixerFragment$14$1 responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      this.responseCallback.askCallback.fragment.loadAttendingMixers();
   }
}
