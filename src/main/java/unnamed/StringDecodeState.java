package unnamed;

public final class StringDecodeState {
    public int index;
    public char current;
    public char previous;
    public int count;
}
