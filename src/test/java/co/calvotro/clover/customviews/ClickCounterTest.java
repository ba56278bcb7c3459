package co.calvotro.clover.customviews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Live gifts: the click limit accepts exactly maxClicks clicks in a window, then blocks. */
public class ClickCounterTest {

    @Test
    public void acceptsMaxClicksThenBlocks() {
        // The long durations keep all four clicks in one window. The fourth is the first past the
        // limit of 3.
        ClickCounter counter = new ClickCounter(3, 60000L, 60000L);
        assertTrue(counter.tryClick());
        assertTrue(counter.tryClick());
        assertTrue(counter.tryClick());
        assertFalse(counter.tryClick());
    }
}
