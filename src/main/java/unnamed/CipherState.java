package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CipherState {
	public int index;
	public char previous;
	public int state;
	public int shift;
	public char symbol;
	public int seed;
	public int count;
}
