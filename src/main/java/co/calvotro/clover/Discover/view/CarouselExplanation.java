/*
 * Holds one static flag, explained, which starts false and is shared process-wide.
 */
package co.calvotro.clover.Discover.view;

public class CarouselExplanation {

    public static boolean explained = false;
}
