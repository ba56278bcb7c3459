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
	public int cursor;
	public int left;
	public int right;
	public char firstChar;
	public char secondChar;
	public int secondColumn;
	public int secondRow;
	public int firstRow;
	public int firstColumn;
	public int key;
	public int firstSymbol;
	public int colB;
	public int colA;
	public int rowA;
	public int rowB;
	public int position;
	public int pos;
	public int leftSymbol;
	public int colOffset;
	public int cols;
	public int row;
	public int rowOffset;
	public char first;
	public int col2;
	public int row2;
	public int row1;
	public int col1;
	public int offset;
	public int factor;
	public int col;
	public char second;
	public char current;
	public int length;
	public int nextSymbol;
	public int leadSymbol;
	public int secondCol;
	public int firstCol;
	public char value;
	public char mixedChar;
	public char output;
	public char result;
	public int currentChar;
	public int previousChar;
	public int counter;
	public int y2;
	public int y1;
	public int x1;
	public int x2;
	public int colShift;
	public int column;
	public int rowShift;
	public int currentValueA;
	public int currentValueB;
	public int pairIndex;
	public int rotation;
	public char charA;
	public char charB;
	public int symbolA;
	public int symbolB;
	public char keyChar;
	public int lagIndex;
	public int dimension;
	public int offsetB;
	public int sizeB;
	public int columnA;
	public int rows;

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void prepareKeys(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void reverseKeys(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void permuteKey(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void swapKeys(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void prepareKey(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void reorderKeys(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void reverseKey(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void mixKeys(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
	public static void permuteKeys(int[] keys) {
		CipherUtils.reverse(keys);
	}

	/** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
	public static int roundFunction(int value) {
		return CipherUtils.substitute(value);
	}

	/** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
	public static int mix(int value) {
		return CipherUtils.substitute(value);
	}

	/** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
	public static int round(int value) {
		return CipherUtils.substitute(value);
	}

	/** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
	public static int roundValue(int value) {
		return CipherUtils.substitute(value);
	}

	/** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
	public static int feistel(int value) {
		return CipherUtils.substitute(value);
	}

	/**
	 * Turns the encoded characters back into text with the runtime's string key table.
	 * This build carries no key table, so there is nothing to decode.
	 */
	public static char[] prepare(long key, char[] data, int length) {
		throw new IllegalStateException("string key table is empty in this build");
	}

	/** Same decoding as {@link #prepare}. */
	public static char[] seed(long key, char[] data, int length) {
		return prepare(key, data, length);
	}
}
