/*
 * Records recent taps and flags repeated tapping at one spot. Each ACTION_DOWN stamps a reused
 * Coord with the raw screen position and time. Each ACTION_UP turns that Coord and the up point
 * into a Touch, kept in a list of at most 20. After each tap, every ordered pair of Touches is
 * compared to set isRapidTapping.
 */
package co.calvotro.clover.customviews;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ClickEventTracker {
    private List<Touch> touches;
    private Coord lastDown;
    private boolean isRapidTapping = false;
    private final int maxTouches = 20;


    public void onTouch(MotionEvent event) {
        // getAction is not masked, so the pointer actions of extra fingers match neither case and
        // are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDown.update(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                // lastDown is reused for every touch, so its values are copied into a new Coord
                // before being kept.
                Coord coord = new Coord(lastDown.x, lastDown.y, lastDown.time);
                touches.add(new Touch(coord, new Coord(event.getRawX(), event.getRawY(), System.currentTimeMillis())));

                if (touches.size() > maxTouches) {
                    touches.remove(0);
                }
                // Count pairs of recent taps at the same spots with a similar duration.
                int rapidTouches = 0;
                for (int i = 0, size = touches.size(); i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        if (i == j) continue;
                        if (touches.get(i).isSimilar(touches.get(j))) {
                            rapidTouches++;
                        }
                    }
                }
                // Each similar pair is counted twice, once in each order, so the flag needs at
                // least two similar pairs. Three matching taps give 6 and set it; two give 2 and
                // do not.
                isRapidTapping = (rapidTouches > 3);
                break;
            default:
                break;
        }
    }

    public ClickEventTracker() {
        touches = new ArrayList<>();
        lastDown = new Coord();
    }

    public boolean isRapidTapping() {
        return isRapidTapping;
    }

    class Touch {
        private Coord start;
        private Coord end;
        private float duration;

        public Touch(Coord start, Coord end) {
            this.start = start;
            this.end = end;
            this.duration = end.time - start.time;
        }

        public boolean isSimilar(Touch other) {
            boolean tooClose = start.isNear(other.start) && end.isNear(other.end);
            // Durations are in milliseconds, so the two taps' lengths may differ by at most 100
            // ms.
            boolean similarDuration = Math.abs(duration - other.duration) <= 100;
            return tooClose && similarDuration;
        }
    }

    class Coord {
        private float x;
        private float y;
        private long time;

        public Coord() {
            this(0, 0, 0);
        }

        public Coord(float x, float y, long time) {
            this.x = x;
            this.y = y;
            this.time = time;
        }

        public void update(float x, float y) {
            this.x = x;
            this.y = y;
            this.time = System.currentTimeMillis();
        }

        public boolean isNear(Coord other) {
            double dist =1.1;
            // Both axes must differ by less than 1.1 pixels of raw screen position.
            return Math.abs(x - other.x) < dist && Math.abs(y - other.y) < dist;
        }
    }
}
