/*
 * Mutable box for one public int, zero until set.
 */
package unnamed;

public class IntHolder {

    public int value;
}
