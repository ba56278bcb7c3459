/*
 * Mutable scratch record passed to decodePairs' cached helpers, holding the current pair's index,
 * characters, rows and columns.
 */
package unnamed;

public final class PairDecodeState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int secondCol;
    public int firstCol;
}
