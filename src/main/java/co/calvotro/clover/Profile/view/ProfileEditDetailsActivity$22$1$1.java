/*
 * Runnable posted with a delay after a failed save; it hands the enclosing request's activity and
 * captured value to ProfileEditDetailsActivity.access$4300.
 */
package co.calvotro.clover.Profile.view;

class ProfileEditDetailsActivity$22$1$1 implements Runnable {
    final ProfileEditDetailsActivity$22$1 callback;

    ProfileEditDetailsActivity$22$1$1(ProfileEditDetailsActivity$22$1 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ProfileEditDetailsActivity.access$4300(this.callback.outer.outerActivity, this.callback.outer.capturedValue);
    }
}
