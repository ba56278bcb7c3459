package unnamed;

/**
 * Mutable position/limit pair, passed by reference between steps.
 */
public class DecodeState {
	public int position;
	public int limit;
}
