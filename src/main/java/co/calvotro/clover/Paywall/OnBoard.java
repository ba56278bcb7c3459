/*
 * Holds one onboarding entry: a label, a page index, a step, a button count and a completed flag.
 */
package co.calvotro.clover.Paywall;

public class OnBoard {
    public String label;
    private int pageIndex;
    int step;
    public int count;
    public boolean completed;

    /**
     * The label starts as "" rather than null, and all counters start at zero.
     */
    public OnBoard() {
        this.label = "";
        this.pageIndex = 0;
        this.step = 0;
        this.count = 0;
        this.completed = false;
    }

    /**
     * btnCount is stored in count. completed always starts false here, and nothing in this class
     * sets it to true.
     */
    public OnBoard(String label, int page, int step, int btnCount) {
        this.label = label;
        this.pageIndex = page;
        this.step = step;
        this.count = btnCount;
        this.completed = false;
    }

    public OnBoard(String label, int page, int step, int btnCount, byte ignored) {
        this(label, page, step, btnCount);
    }
}
