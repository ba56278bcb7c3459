/*
 * Given a CommentsResponseCallback, reaches the activity through its askCallback, calls
 * access$12500 on it and then shows the scroll-up control.
 */
package co.calvotro.clover.Mixers.view;

class CommentsScrollRunnable implements Runnable {
   final CommentsResponseCallback responseCallback;

   CommentsScrollRunnable(CommentsResponseCallback responseCallback) {
      this.responseCallback = responseCallback;
   }

   @Override
   public void run() {
      MixerDetailActivity.access$12500(this.responseCallback.askCallback.activity);
      this.responseCallback.askCallback.activity.setScrollUpVisible(true);
   }
}
