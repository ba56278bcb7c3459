/*
 * Holds a delimiter and an escape character with start and end int positions as plain mutable
 * fields, without behavior.
 */
package unnamed;

public class DelimiterState {
    public char escape;
    public char delimiter;
    public int end;
    public int start;
}
