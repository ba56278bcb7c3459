package unnamed;

/**
 * Mutable position/limit pair, passed by reference between steps.
 */
public class DecodeState {
	public int position;
	public int limit;
	public int seed;
	public int index;
	public int size;
	public int rawValue;
	public int key;
	public char current;
	public char previous;
	public int count;
	public int firstChar;
	public int secondChar;
	public int secondColumn;
	public int secondRow;
	public int firstRow;
	public int firstColumn;
	public char value;
	public int second;
	public int rotation;
	public int shift;
	public int baseValue;
	public int length;
	public int offset;
	public int counter;
	public char cursorChar;
	public char previousChar;

	/**
	 * Turns the encoded characters back into text with the runtime's string key table.
	 * This build carries no key table, so there is nothing to decode.
	 */
	public static char[] prepare(long key, char[] data, int length) {
		throw new IllegalStateException("string key table is empty in this build");
	}

	/** Same decoding as {@link #prepare}. */
	public static char[] decode(long key, char[] data, int length) {
		return prepare(key, data, length);
	}
}
