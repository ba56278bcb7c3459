package co.calvotro.clover.Activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import co.calvotro.clover.Live.LiveStreamServiceNew;

// Binding to the live stream service for the picture-in-picture view on Home: keeps the service
// and hands it HomeActivity's live stream callback.
class HomeActivity$10 implements ServiceConnection {
    final HomeActivity this$0;

    HomeActivity$10(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Any binder other than LiveStreamServiceNew's own fails this cast with a
        // ClassCastException.
        LiveStreamServiceNew liveStreamService = ((LiveStreamServiceNew.LiveStreamServiceBinder) service).getService();
        HomeActivity.setLiveService(this$0, liveStreamService);
        liveStreamService.setCallback(HomeActivity.getLiveCallback(this$0));
        // The service is stored and given its callback before updateLiveStatus runs.
        this$0.updateLiveStatus();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared when the connection is lost, so no stale service is kept.
        HomeActivity.setLiveService(this$0, null);
    }
}
