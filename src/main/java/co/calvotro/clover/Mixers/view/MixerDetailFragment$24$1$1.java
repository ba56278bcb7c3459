/*
 * Deferred task for a comment-fetch reply: it reaches the fragment through the callback's owner,
 * calls access$13200 on it and then hides the scroll-up control.
 */
package co.calvotro.clover.Mixers.view;

class MixerDetailFragment$24$1$1 implements Runnable {
    final MixerDetailFragment$24$1 responseCallback;

    MixerDetailFragment$24$1$1(MixerDetailFragment$24$1 responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        MixerDetailFragment.access$13200(this.responseCallback.owner.fragment);
        this.responseCallback.owner.fragment.setScrollUpVisible(false);
    }
}
