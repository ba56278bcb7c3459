package co.calvotro.clover.Activity;

// Runs HomeActivity's read-status request (the badge counts) when the home handler posts it.
class HomePollRunnable implements Runnable {
    final HomeActivity activity;

    HomePollRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each post runs one request; it repeats only if it is posted again.
        activity.read();
    }
}
