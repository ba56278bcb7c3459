package co.calvotro.clover.Utilities;

import android.os.Handler;
import android.os.Looper;

import co.calvotro.clover.Interfaces.BaseCallback;

/**
 * Calls its callback on the main thread every interval while started; the first call comes one
 * interval after start.
 */
public class Polling {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 30000L;
    private BaseCallback onPoll;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // A run already taken off the queue when stop was called does nothing.
            if (!running) {
                return;
            }
            // Rescheduled before the callback runs, so a callback that calls stop removes this
            // next run.
            handler.postDelayed(this, interval);
            if (onPoll != null) {
                onPoll.onCallback();
            }
        }
    };

    public Polling setInterval(long interval) {
        // A new interval takes effect from the next scheduling; a run already pending keeps its
        // delay.
        this.interval = interval;
        return this;
    }

    public Polling setOnPoll(BaseCallback onPoll) {
        this.onPoll = onPoll;
        return this;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(poll, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(poll);
    }

    public boolean isRunning() {
        return running;
    }
}
