/*
 * Holds a badge's numeric type and the second-based time it was earned; -1 and 0 are the defaults,
 * and subclasses read both fields directly.
 */
package co.calvotro.clover.ModelClasses;

public class Badge {
    protected int type;
    protected long ts_earned;

    public Badge() {
        this.type = -1;
        this.ts_earned = 0;
    }

    public Badge(int type) {
        this.type = type;
        ts_earned = 0;
    }

    public Badge(int type, long ts) {
        this.type = type;
        this.ts_earned = ts;
    }

    public int getType() { return type; }

    public long getEarnedTs() { return ts_earned; }


}
