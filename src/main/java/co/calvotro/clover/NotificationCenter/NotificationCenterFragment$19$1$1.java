/*
 * Retry step for the favedYou request: after the backoff delay it hides the favedYou loading
 * indicator and calls refreshFavedYou to send the request again.
 */
package co.calvotro.clover.NotificationCenter;

class NotificationCenterFragment$19$1$1 implements Runnable {
    final NotificationCenterFragment$19$1 outer;

    NotificationCenterFragment$19$1$1(NotificationCenterFragment$19$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        NotificationCenterFragment.hideFavedYouLoading(this.outer.outer.fragment);
        this.outer.outer.fragment.refreshFavedYou();
    }
}
