/*
 * Counts a TextView from startValue to endValue over duration milliseconds with an accelerating
 * curve. Each run adds the wall-clock time since the last run and writes the current value. It
 * then reposts itself for the next animation frame until duration is reached. Timing starts at
 * construction, not at the first run.
 */
package co.calvotro.clover.Live;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

public class LiveStreamLikesCountHelper implements Runnable {


    private final TextView textView;
    private final int startValue;
    private final int delta;
    private final int endValue;
    private final long duration;

    private long elapsed = 0;
    private long startTime = 0;
    private Interpolator interpolator = new AccelerateInterpolator();

    public LiveStreamLikesCountHelper(int startValue, int endValue, int duration, TextView textView) {
        this.duration = duration;
        this.startValue = startValue;
        this.endValue = endValue;
        this.textView = textView;
        delta = endValue - startValue;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        boolean isRunning = true;
        long now = System.currentTimeMillis();
        elapsed += now - startTime;
        startTime = now;

        if (elapsed >= duration) {
            elapsed = duration;
            isRunning = false;
        }

        textView.setText(String.valueOf(getValue()));

        if (isRunning) {
            textView.postOnAnimation(this);
        }
    }

    private int getValue() {

        if (elapsed >= duration) {
            return endValue;
        }

        // AccelerateInterpolator's default curve squares the fraction: start 10, end 110, duration
        // 1000 and elapsed 500 give 0.25, so the value is 10 + 25 = 35.
        float interpolation = interpolator.getInterpolation((float) elapsed / duration);
        return (int) (startValue + (interpolation * delta));
    }
}
