package co.calvotro.clover.Activity;

import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.Foreground;

// Home's app foreground listener (added in initHome): back in the foreground it refreshes the badge
// counts and the tabs' state; going to the background it notes the time.
class HomeForegroundListener implements Foreground.Listener {
    final HomeActivity activity;

    HomeForegroundListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBecameForeground() {
        // Each return to the foreground counts a resume before the badges and tabs are refreshed.
        CloverStat.trackResume();
        HomeActivity.callUpdateBadges(activity);
        activity.refreshFragmentsState(false);
    }

    @Override
    public void onBecameBackground() {
        // Wall-clock milliseconds at the moment the app leaves the foreground.
        HomeActivity.setLastActiveTime(activity, System.currentTimeMillis());
    }
}
