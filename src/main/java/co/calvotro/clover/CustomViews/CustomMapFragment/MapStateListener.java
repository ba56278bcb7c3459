/*
 * Turns camera-change callbacks and wrapper touch events into three higher-level callbacks: move
 * started, idle and touch down. Each camera change or finger lift captures the current camera
 * position and restarts a 500 ms Timer. When the timer fires, the position is compared again on
 * the UI thread, and the camera counts as idle if it has not changed. While a finger is down the
 * stopped flag blocks new idle checks, so idle can only be reported after the touch ends. The idle
 * and moving flags keep each callback from repeating until the state flips back.
 */
package co.calvotro.clover.CustomViews.CustomMapFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.Timer;
import java.util.TimerTask;

public abstract class MapStateListener {
    public abstract void onCameraMoveStarted();

    public abstract void onCameraIdle();

    public abstract void onTouchDown();

    /**
     * Captured when an idle check starts; the delayed check reports idle only if the current
     * position still equals it.
     */
    private CameraPosition lastCameraPosition;
    /**
     * Replaced on every restart, because a cancelled java.util.Timer cannot schedule further
     * tasks.
     */
    private Timer timer;
    private GoogleMap map;
    private AppCompatActivity activity;
    /**
     * True between a touch down and the next touch up; while set, camera changes start no idle
     * check.
     */
    private boolean stopped = false;

    /**
     * idle stops onCameraIdle from repeating until cancelIdleCheck clears it; moving does the same
     * for onCameraMoveStarted until the camera goes idle.
     */
    boolean idle = false;
    boolean moving = false;

    /**
     * mapFragment's wrapper is only created in its onCreateView, so this must be built after the
     * fragment's view exists.
     */
    public MapStateListener(GoogleMap map, TouchableMapFragment mapFragment, AppCompatActivity activity) {
        this.map = map;
        this.activity = activity;

        this.map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (!moving) {
                    moving = true;
                    onCameraMoveStarted();
                }

                // A new change ends any earlier idle state, so the next quiet period can report
                // idle again.
                cancelIdleCheck();

                if (!stopped) {
                    // Posted to the UI thread ahead of the timer's check, which is also posted
                    // there later, so the capture runs first.
                    MapStateListener.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MapStateListener.this.lastCameraPosition = MapStateListener.this.map.getCameraPosition();
                        }
                    });

                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the camera comparison
                            // is posted back to the UI thread, where GoogleMap must be used.
                            MapStateListener.this.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Camera is idle when it has not moved since the position captured 500 ms earlier
                                    if (MapStateListener.this.map.getCameraPosition().equals(lastCameraPosition)) {
                                        if (!idle) {
                                            idle = true;
                                            moving = false;
                                            onCameraIdle();
                                        }
                                    }
                                }
                            });
                        }
                    }, 500);
                }
            }
        });

        TouchableWrapper.OnTouchListener touchListener = new TouchableWrapper.OnTouchListener() {
            @Override
            public void onTouchUp() {
                // Lifting the finger re-enables idle checks and starts one at once, so idle can be
                // reported even if no further camera change arrives.
                resetStopped();

                MapStateListener.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MapStateListener.this.lastCameraPosition = MapStateListener.this.map.getCameraPosition();
                    }
                });

                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }

                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MapStateListener.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (MapStateListener.this.map.getCameraPosition().equals(lastCameraPosition)) {
                                    if (!idle) {
                                        idle = true;
                                        moving = false;
                                        onCameraIdle();
                                    }
                                }
                            }
                        });
                    }
                }, 500);
            }

            @Override
            public void onTouchDown() {
                // Only the first down of a touch cancels the pending check and reports the touch;
                // a repeated down before any up is ignored.
                if (!stopped) {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    stopped = true;

                    // Qualified because the listener interface has its own onTouchDown with the
                    // same name.
                    MapStateListener.this.onTouchDown();
                }

                cancelIdleCheck();
            }
        };

        mapFragment.wrapper.setTouchListener(touchListener);

    }

    private synchronized void resetStopped() {
        if (stopped) {
            stopped = false;
        }
    }

    /**
     * Does nothing unless idle is set; then it stops the pending timer and drops the captured
     * position, so the next check must capture afresh.
     */
    public final void cancelIdleCheck() {
        if (idle) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            idle = false;
            lastCameraPosition = null;
        }
    }
}
